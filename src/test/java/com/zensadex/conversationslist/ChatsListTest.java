/*
 * Checks under Robolectric that the home screen and the archived-conversations screen both list
 * the rows of the contact provider, and that the list is empty when nothing was inserted. Before
 * each test, a static field of ContactDatabaseHolder is cleared by reflection. chatsOf then builds
 * an activity and reads the adapter of the list fragment held in the Gold container, so each
 * assertion looks at what the screen actually shows.
 */
package com.zensadex.conversationslist;

import static org.junit.Assert.assertEquals;

import android.app.ListFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListAdapter;

import com.talnonor.gold.Gold;
import com.zensadex.HomeActivity;
import com.zensadex.contact.ContactProvider;

import X.ContactDatabaseHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ChatsListTest {
    // Each test has a new application and data folder: the app-wide database helper is made anew.
    @Before
    public void newDatabase() throws ReflectiveOperationException {
        Field instance = ContactDatabaseHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The null target is allowed because the field is static, and the null value drops the
        // instance an earlier test cached.
        instance.set(null, null);
    }

    private static ListAdapter chatsOf(Class<? extends HomeActivity> screen) {
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // and has its adapter before it is read.
        HomeActivity activity = Robolectric.buildActivity(screen).setup().get();
        // The cast assumes the fragment in Gold.container() is a ListFragment and throws
        // ClassCastException if it is not.
        return ((ListFragment) activity.getFragmentManager().findFragmentById(Gold.container())).getListAdapter();
    }

    @Test
    public void launcherHomeListsChatsOfTheProvider() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // the next line would then fail with NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zensadex");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        for (String name : new String[]{"Bob", "Ann"}) {
            ContentValues values = new ContentValues();
            values.put("display_name", name);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactProvider.CONTENT_URI, values);
        }
        for (Class<? extends HomeActivity> screen : new Class[]{HomeActivity.class, ArchivedConversationsActivity.class}) {
            ListAdapter chats = chatsOf(screen);
            assertEquals(2, chats.getCount());
            // getItem returns the row cursor, whose column 1 holds the display name. Ann is first
            // although Bob was inserted first, so the order does not follow insertion.
            assertEquals("Ann", ((Cursor) chats.getItem(0)).getString(1));
            assertEquals("Bob", ((Cursor) chats.getItem(1)).getString(1));
        }
    }

    @Test
    public void emptyDatabaseShowsEmptyList() {
        // No rows are inserted here, so the provider starts from an empty store.
        assertEquals(0, chatsOf(HomeActivity.class).getCount());
    }
}

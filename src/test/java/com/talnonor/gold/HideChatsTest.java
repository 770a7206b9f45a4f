/*
 * Robolectric tests of the hidden chats screen and its settings screen: opening, the toolbar menu,
 * the lock type chooser dialog and back navigation. Tests change Gold's static IsGB and bg, and
 * restoreGold resets both afterwards. The helpers read the next started activity, build the
 * options menu as the action bar would, click an item in the latest alert dialog and read the
 * saved hidden_lock_type.
 */
package com.talnonor.gold;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.talnonor.Pattern.simple.app.PatternLockActivity;
import com.talnonor.gold.passcode.PinActivity;
import com.zensadex.HomeActivity;
import com.zensadex.conversationslist.ArchivedConversationsActivity;
import com.zensadex.conversationslist.HideFrag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HideChatsTest {
    @After
    public void restoreGold() {
        Gold.IsGB = "GB";
        Gold.bg = "a";
    }

    private static HideChats open() {
        return Robolectric.buildActivity(HideChats.class).setup().get();
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Each call consumes one started intent, so two
        // calls in a row look at two different starts.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // The options menu as the action bar gets it.
    private static Menu menuOf(HideChats activity) {
        // A PopupMenu supplies a real Menu for onCreateOptionsMenu to fill, and the container view
        // serves as its anchor.
        Menu menu = new PopupMenu(activity, activity.findViewById(Gold.container())).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        return menu;
    }

    private static AlertDialog pick(int position) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(position);
        // Idling the main looper runs the click's work before the caller checks preferences or
        // started activities.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String savedLockType() {
        return Gold.getPrefs(Gold.getContext()).getString("hidden_lock_type", null);
    }

    @Test
    public void openingShowsHiddenChatsInContainer() {
        HideChats activity = open();
        // Opening HideChats makes the activity Gold.mContext, so later Gold lookups in the test
        // resolve through it.
        assertEquals("b", Gold.bg);
        assertSame(activity, Gold.mContext);
        assertTrue(activity.getFragmentManager().findFragmentById(Gold.container()) instanceof HideFrag);
    }

    @Test
    public void containerStaysEmptyUnlessGB() {
        Gold.IsGB = "YO";
        HideChats activity = open();
        assertNull(activity.getFragmentManager().findFragmentById(Gold.container()));
        assertEquals(0, ((ViewGroup) activity.findViewById(Gold.container())).getChildCount());
    }

    @Test
    public void toolbarIconsTakeHomeBarTextColourElseWhite() {
        HideChats activity = open();
        Menu menu = menuOf(activity);
        assertEquals(3, menu.size());
        // Ids 45, 34 and 33 are the archive, lock chooser and settings items, as the next test's
        // clicks show. With no HomeBarText saved, every icon is tinted white.
        for (int id : new int[]{33, 34, 45}) {
            assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), menu.findItem(id).getIcon().getColorFilter());
        }
        Gold.getPrefs(activity).edit().putInt("HomeBarText", Color.RED).commit();
        // The menu is built again because the tint is read while onCreateOptionsMenu runs.
        menu = menuOf(activity);
        for (int id : new int[]{33, 34, 45}) {
            assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), menu.findItem(id).getIcon().getColorFilter());
        }
    }

    @Test
    public void toolbarItemsOpenSettingsArchiveAndLockChooser() {
        HideChats activity = open();
        shadowOf(activity).clickMenuItem(45);
        assertEquals(ArchivedConversationsActivity.class.getName(), started(activity));
        shadowOf(activity).clickMenuItem(34);
        assertArrayEquals(new CharSequence[]{"Pattern", "PIN", "Fingerprint"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        // From the toolbar, picking PIN saves lockedpn but opens no setup screen.
        pick(1);
        assertEquals("lockedpn", savedLockType());
        assertNull(started(activity));
        shadowOf(activity).clickMenuItem(33);
        assertEquals(HideChatsSettings.class.getName(), started(activity));
        // The settings item finishes the hidden chats screen after starting the settings screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockChooserSavesEachTypeAndOpensSetupOnlyWithStartLock() {
        HideChats activity = open();
        // Index n of types and setups belongs to the n-th dialog item; the fingerprint item has no
        // setup screen, so its entry is null.
        String[] types = {"locked", "lockedpn", "lockedfp"};
        String[] setups = {PatternLockActivity.class.getName(), PinActivity.class.getName(), null};
        for (int n = 0; n < types.length; n++) {
            HideChats.lockMenu(activity, false);
            pick(n);
            assertEquals(types[n], savedLockType());
            assertNull(started(activity));

            // Resetting the saved type first shows that the second pick really writes it, rather
            // than leaving the earlier value in place.
            Gold.setHiddenLockType("none");
            HideChats.lockMenu(activity, true);
            pick(n);
            assertEquals(types[n], savedLockType());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(setups[n], intent == null ? null : intent.getComponent().getClassName());
            // The pattern setup intent must carry extra 225 under its own key text, and r under
            // the key r.
            if (n == 0) {
                assertEquals(Gold.getExtraKey(225), intent.getStringExtra(Gold.getExtraKey(225)));
                assertEquals("r", intent.getStringExtra("r"));
            }
        }
    }

    @Test
    public void settingsLockTypeEntryOpensChosenSetup() {
        HideChatsSettings settings = Robolectric.buildActivity(HideChatsSettings.class).setup().get();
        ViewGroup content = settings.findViewById(android.R.id.content);
        // The settings screen's content view is the ListView itself, so it is the content frame's
        // first child.
        ListView entries = (ListView) content.getChildAt(0);
        // The entry calls HideChats.lockMenu with the setup flag set, so picking PIN also opens
        // PinActivity.
        entries.performItemClick(null, 0, 0);
        pick(1);
        assertEquals("lockedpn", savedLockType());
        assertEquals(PinActivity.class.getName(), started(settings));
    }

    @Test
    public void backOpensHomeAndFinishes() {
        HideChats activity = open();
        // Back sets bg to a and starts HomeActivity before the screen finishes.
        activity.onBackPressed();
        assertEquals("a", Gold.bg);
        assertEquals(HomeActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks two custom views under Robolectric. RestoreDatabtn, clicked with the enable_gold id,
 * starts companion registration as a new task. ColorIconEmoje tints its icon with the colour saved
 * under emojipopup_icons, and uses the theme colour when none is saved.
 */
package com.zensadex.yo.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.talnonor.gold.Gold;
import com.talnonor.gold.RestoreDatabtn;
import com.zensadex.companionmode.registration.RegisterAsCompanionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void restoreDataButtonWithEnableGoldOpensCompanionRegistration() {
        RestoreDatabtn button = new RestoreDatabtn(app);
        // The id, looked up by name through Gold.getid, decides what the click does; another id
        // makes the same button restore a backup.
        button.setId(Gold.getid("enable_gold"));
        button.performClick();
        // The shadow application only records the start without launching it, and
        // getNextStartedActivity takes it off that record.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterAsCompanionActivity.class.getName(), intent.getComponent().getClassName());
        // The button's context is the Application, not an activity, and a start from such a
        // context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void emojiIconTakesUserColourElseThemePrimaryText() {
        // The primary text colour of the app's light Material theme on SDK 35.
        assertEquals(new PorterDuffColorFilter(0xff1a1b20, PorterDuff.Mode.SRC_ATOP), new ColorIconEmoje(app).getColorFilter());
        // commit writes at once, and a new ColorIconEmoje is built afterwards so that it reads the
        // saved colour.
        Gold.getPrefs(app).edit().putInt("emojipopup_icons", Color.BLUE).commit();
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP), new ColorIconEmoje(app).getColorFilter());
        assertEquals(Color.BLUE, ColorIconEmoje.color_icons_settings());
    }
}

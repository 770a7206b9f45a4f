/*
 * Robolectric tests of GoldInfo's per-app values, which depend on the static GoldInfo.developer
 * field and on the default locale. Tests change both, so restore() puts back the default developer
 * and the locale captured when the test instance was built. The notification icon choice is
 * written to the preferences file that Gold.getPrefs opens.
 */
package com.talnonor.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;

import com.adMods.Url;
import com.zensadex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GoldInfoTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        GoldInfo.developer = "devone";
        Locale.setDefault(locale);
    }

    private static void chooseNotificationIcon(String number) {
        // Stores the number as the notification_icon string, which Gold.GetPrefsIcon parses into
        // an int.
        Gold.getPrefs(Gold.getContext()).edit().putString("notification_icon", number).commit();
    }

    @Test
    public void appInfoOfThisPackage() {
        // These are the expected values for the default developer. Paths are checked only by their
        // suffix because the storage root depends on the environment.
        assertEquals("ZENsadex", GoldInfo.AppNameSettings());
        assertEquals("ZensaDex", GoldInfo.insideMedia());
        assertEquals("ZensaDex", GoldInfo.waSharedPrefs());
        assertEquals("82", GoldInfo.defaultIcon());
        assertEquals("V32", GoldInfo.Version());
        assertEquals("AKBackup", GoldInfo.backupFolder());
        assertEquals(Url.LINK_PRIMARY, GoldInfo.Download_LINK());
        assertEquals(Url.LINK_SECONDARY, GoldInfo.Telegram());
        assertEquals("https://updates-host.example/uptademesage.txt", GoldInfo.checkUpdate());
        assertEquals("cba", GoldInfo.fe("abc"));
        assertEquals("Shared from ZensaDex", GoldInfo.downloadMsg());
        assertTrue(GoldInfo.getWAFolderPath().endsWith("/Android/media/com.zensadex/ZensaDex"));
        assertTrue(GoldInfo.getOldBackupDataPath().endsWith("/ZensaDex/AKBackup/com.zensadex"));
        assertTrue(GoldInfo.getThemesFolderPath().endsWith("/AKThemes/"));
        assertEquals(R.drawable.yo_notifybar6, GoldInfo.getNIcon());
        assertEquals(5, GoldInfo.update_code());
    }

    @Test
    public void settingsIconIsThePackageIcon() {
        // icon_82 is the teal placeholder.
        BitmapDrawable icon = (BitmapDrawable) GoldInfo.settingsIcon();
        // Sampling the centre pixel keeps the check independent of the icon's size.
        assertEquals(0xff00897b, icon.getBitmap().getPixel(icon.getBitmap().getWidth() / 2, icon.getBitmap().getHeight() / 2));
    }

    @Test
    public void otherDevelopersGetTheirBranches() {
        // Another developer value changes the app name, media folder, default icon, notification
        // icon and launcher icon array.
        GoldInfo.developer = "devtwo";
        assertEquals("WhatsApp", GoldInfo.AppNameSettings());
        assertEquals("GBWhatsApp", GoldInfo.insideMedia());
        assertEquals("76", GoldInfo.defaultIcon());
        assertEquals(R.drawable.yo_notifybar_12, GoldInfo.getNIcon());
        assertEquals(R.array.gb_iconsi, GoldInfo.iconArrayI());
        // A developer matching neither known value falls to a further branch, with its own media
        // folder name and its own update message address.
        GoldInfo.developer = "someone";
        assertEquals("WhatsApp", GoldInfo.insideMedia());
        assertEquals("https://updates-host.example/uptademssage.txt", GoldInfo.checkUpdate());
    }

    @Test
    public void modByFollowsDeveloperAndLanguage() {
        GoldInfo.developer = "devone";
        assertEquals("Devone", GoldInfo.modBy());
        // Under an Arabic default locale, modBy returns the same text for both developers. In
        // English it returns the developer value capitalised.
        Locale.setDefault(new Locale("ar"));
        assertEquals("\u0627\u0644\u0645\u0637\u0648\u0631", GoldInfo.modBy());
        GoldInfo.developer = "devtwo";
        assertEquals("\u0627\u0644\u0645\u0637\u0648\u0631", GoldInfo.modBy());
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("Devtwo", GoldInfo.modBy());
    }

    @Test
    public void chosenNotificationIconIsTheArraysIconOnEachSideOfEleven() {
        // For each developer, every number in notificationArrayV is stored as the choice, and
        // getNIcon must equal the drawable at the same index of notificationArrayI. The value,
        // label and icon arrays must therefore stay aligned and of equal length.
        for (String developer : new String[]{"devone", "devtwo"}) {
            GoldInfo.developer = developer;
            String[] numbers = GoldInfo.notificationArrayV();
            assertEquals(GoldInfo.notificationArray().length, numbers.length);
            TypedArray icons = Gold.getContext().getResources().obtainTypedArray(GoldInfo.notificationArrayI());
            for (int i = 0; i < numbers.length; i++) {
                chooseNotificationIcon(numbers[i]);
                assertEquals(developer + " " + numbers[i], icons.getResourceId(i, 0), GoldInfo.getNIcon());
            }
            icons.recycle();
        }
        // For the default developer, choices 11 and 12 map to drawables of two different families,
        // which pins where getNIcon switches source.
        GoldInfo.developer = "devone";
        chooseNotificationIcon("11");
        assertEquals(R.drawable.ag_notifybar_11, GoldInfo.getNIcon());
        chooseNotificationIcon("12");
        assertEquals(R.drawable.yo_notifybar_12, GoldInfo.getNIcon());
    }

    @Test
    public void launcherIconArraysNameEachOffer() {
        String[] numbers = GoldInfo.iconArrayV();
        assertEquals(GoldInfo.iconArray().length, numbers.length);
        TypedArray icons = Gold.getContext().getResources().obtainTypedArray(GoldInfo.iconArrayI());
        for (int i = 0; i < numbers.length; i++) {
            // Each launcher icon value n must name a drawable icon_n at the same index of
            // iconArrayI. getdrawable returns 0 when that name is missing.
            assertEquals(Gold.getdrawable("icon_" + numbers[i], Gold.getContext()), icons.getResourceId(i, 0));
        }
        icons.recycle();
    }
}

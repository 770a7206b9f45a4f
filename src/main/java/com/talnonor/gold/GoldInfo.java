/*
 * Static lookups that turn the package name from Gold.getWaPackageName() and the developer string
 * into display names, folder names, links, icon numbers and resource ids. Most methods test
 * developer with contains, so any value holding "devone" takes the "devone" branch, while
 * backupFolder, iconArrayI and notificationArrayI compare with equals. Path builders chain:
 * getWAFolderPath and getOldBackupDataPath call waFolder, which returns insideMedia's name, and
 * getThemesFolderPath uses themesFolderName. Methods that reach resources or preferences depend on
 * whatever Gold.getContext() returns at call time, while DownloadFolder is computed once when the
 * class loads.
 */
package com.talnonor.gold;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import com.adMods.Url;

import java.io.File;

public class GoldInfo {

    /**
     * Drives branch choice across the class; since most checks use contains, a value such as
     * "devone2" still counts as "devone" there but fails the equals checks in backupFolder,
     * iconArrayI and notificationArrayI.
     */
    public static String developer = "devone";
    /**
     * A single full address, unlike the three base prefixes below, which end in "/" so a file name
     * can be appended directly.
     */
    public static String GoldThemesUrl = "https://themes-host.example/mthemeN.xml";
    public static String GoldThemes_XML = "https://themes-host.example/xml/";
    public static String GoldThemes_Wall = "https://themes-host.example/walls/";
    public static String GoldThemes_Preview = "https://themes-host.example/screens/";
    public static String Saved_VideoNotes = "Saved_VideoNotes";
    public static String AppName = "WhatsApp";
    /**
     * Read once at class load from the public downloads directory; getThemesFolderPath and
     * getFontsFolderPath build on this stored value rather than asking Environment again.
     */
    public static String DownloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();



    /**
     * Checks run in order and the first match wins: the four "Plus" suffixes and the exact package
     * built by the concatenation map to Gold string resources; other packages get a derived name
     * only when developer contains "devone", and everything else returns the fixed fallback name.
     */
    public static String AppNameSettings() {
        if (Gold.getWaPackageName().endsWith(".WhatsApp2Plus")) {
            return Gold.getString("wa_gold");
        }
        if (Gold.getWaPackageName().endsWith(".WhatsApp3Plus")) {
            return Gold.getString("wa_red");
        }
        if (Gold.getWaPackageName().endsWith(".WhatsApp4Plus")) {
            return Gold.getString("wa_plus");
        }
        if (Gold.getWaPackageName().endsWith(".WhatsApp5Plus")) {
            return Gold.getString("wa_black");
        }
        if (Gold.getWaPackageName().equals("com.".concat("wh").concat("atsapp"))) {
            return Gold.getString("wa");
        }

        if (developer.contains("devone")) {
            if (Gold.getWaPackageName().endsWith(".zensadex") || Gold.getWaPackageName().endsWith(".erwhatsapp")) {
                // split takes a regex, so the dot is escaped; parts[1] is the segment after the
                // first dot, which equals the suffix only for two-segment names such as
                // "com.erwhatsapp". For "com.zensadex" the result is "ZENsadex", since that
                // segment holds no "app".
                String[] parts = Gold.getWaPackageName().split("\\.");
                // Get the part after the first dot
                String partAfterFirstDot = parts[1];
                // Get the first letter and capitalize it
                String capitalFirstLetter = String.valueOf(partAfterFirstDot.charAt(0)).toUpperCase();
                // Get the second letter and capitalize it
                String capitalSecondLetter = String.valueOf(partAfterFirstDot.charAt(1)).toUpperCase();
                // Get the third letter and capitalize it
                String capitalThirdLetter = String.valueOf(partAfterFirstDot.charAt(2)).toUpperCase();
                // Get the rest of the part and replace "app" with "App"
                String modifiedPart = partAfterFirstDot.substring(3).replace("app", "App");
                // Upper-cases the first three letters and turns every later "app" into "App", e.g.
                // "erwhatsapp" gives "ERWhatsApp". The segment needs at least three characters.
                return capitalFirstLetter + capitalSecondLetter + capitalThirdLetter + modifiedPart;
            }
            // Same derivation with four leading letters upper-cased: "com.yowhatsapp2" gives
            // "YOWH" + "atsApp2" = "YOWHatsApp2", and "com.ag3whatsapp" gives "AG3WhatsApp". The
            // segment needs at least four characters.
            if (Gold.getWaPackageName().endsWith(".yowhatsapp2") || Gold.getWaPackageName().endsWith(".ag3whatsapp")) {
                String[] parts = Gold.getWaPackageName().split("\\.");
                // Get the part after the first dot
                String partAfterFirstDot = parts[1];
                // Get the first letter and capitalize it
                String capitalFirstLetter = String.valueOf(partAfterFirstDot.charAt(0)).toUpperCase();
                // Get the second letter and capitalize it
                String capitalSecondLetter = String.valueOf(partAfterFirstDot.charAt(1)).toUpperCase();
                // Get the third letter and capitalize it
                String capitalThirdLetter = String.valueOf(partAfterFirstDot.charAt(2)).toUpperCase();
                // Get the fourth letter and capitalize it
                String capitalFourthLetter = String.valueOf(partAfterFirstDot.charAt(3)).toUpperCase();
                // Get the rest of the part and replace "app" with "App"
                String modifiedPart = partAfterFirstDot.substring(4).replace("app", "App");
                return capitalFirstLetter + capitalSecondLetter + capitalThirdLetter + capitalFourthLetter + modifiedPart;
            }
            // Reached by a "devone" build whose package matches none of the four suffixes above.
            return "WhatsApp";


        }
        return "WhatsApp";
    }
    /**
     * Every branch returns Url.LINK_PRIMARY, so the result does not depend on developer.
     */
    public static String Download_LINK() {
        if (developer.contains("devone")) {
            return Url.LINK_PRIMARY;
        } else if (developer.contains("devtwo")) {
            return Url.LINK_PRIMARY;
        } else {
            return Url.LINK_PRIMARY;
        }
    }

    /**
     * Insta, Telegram and Tweet all return Url.LINK_SECONDARY on every branch.
     */
    public static String Insta() {
        if (developer.contains("devtwo")) {
            return Url.LINK_SECONDARY;
        } else {
            return Url.LINK_SECONDARY;
        }
    }

    public static String Telegram() {
        if (developer.contains("devone")) {
            return Url.LINK_SECONDARY;
        } else if (developer.contains("devtwo")) {
            return Url.LINK_SECONDARY;
        } else {
            return Url.LINK_SECONDARY;
        }
    }

    public static String Tweet() {
        if (developer.contains("devone")) {
            return Url.LINK_SECONDARY;
        } else if (developer.contains("devtwo")) {
            return Url.LINK_SECONDARY;
        } else {
            return Url.LINK_SECONDARY;
        }
    }

    /**
     * The same label is returned whatever developer holds.
     */
    public static String Version() {
        if (developer.contains("devone")) {
            return "V32";
        } else if (developer.contains("devtwo")) {
            return "V32";
        } else {
            return "V32";
        }
    }

    /**
     * Uses equals for "devtwo", unlike the contains checks elsewhere; every branch yields the same
     * name, which getOldBackupDataPath places after waFolder().
     */
    public static String backupFolder() {
        if (developer.equals("devtwo")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".WhatsApp2Plus")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".WhatsApp3Plus")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".WhatsApp4Plus")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".WhatsApp5Plus")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".zensadex")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".yowhatsapp2")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".ag3whatsapp")) {
            return "AKBackup";
        } else if (Gold.getWaPackageName().endsWith(".erwhatsapp")) {
            return "AKBackup";
        }
        if (developer.contains("devone")) {
            return "AKBackup";
        } else {
            return "AKBackup";
        }
    }


    /**
     * Reverses a given string.
     *
     * @param text The string to be reversed.
     * @return The reversed string.
     */
    public static String fe(String text) {
        return new StringBuilder().append(text).reverse().toString();
    }

    /**
     * Only a developer value containing neither "devone" nor "devtwo" reaches the last branch,
     * whose address differs in its file name.
     */
    public static String checkUpdate() {
        if (developer.contains("devone")) {
            return "https://updates-host.example/uptademesage.txt";
        } else if (developer.contains("devtwo")) {
            return "https://updates-host.example/uptademesage.txt";
        } else {
            return "https://updates-host.example/uptademssage.txt";
        }
    }


    public static String getThemesFolderPath() {
        // For example, if DownloadFolder is "/storage/emulated/0/Download", this gives
        // "/storage/emulated/0/Download/AKThemes/", with a trailing slash so callers can append
        // file names.
        return DownloadFolder + "/" + themesFolderName() + "/";
    }

    public static String getFontsFolderPath() {
        // The leading dot in ".Fonts" makes it a hidden directory in Unix-style listings.
        return DownloadFolder + "/.Fonts/";
    }

    public static String waSharedPrivacyPrefs() {
        return "WhatsAppriv";
    }

    /**
     * The preferences name is the same string as the media folder name from insideMedia, so the
     * two change together.
     */
    public static String waSharedPrefs() {
        return waFolder();
    }

    /**
     * From API level R (Android 11) on, the path points to Android/media/<package>/<folder> under
     * external storage; older versions use <folder> at the storage root, e.g. ".../ZensaDex" for a
     * "devone" build ending ".zensadex".
     */
    public static String getWAFolderPath() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return externalStorageDirectory.getAbsolutePath() + "/Android/media/" + Gold.getWaPackageName() + "/" + waFolder();
        } else {
            return externalStorageDirectory.getAbsolutePath() + "/" + waFolder();
        }
    }

    public static String getOldBackupDataPath() {
        // Uses the storage-root layout on every API level, e.g.
        // "<root>/ZensaDex/AKBackup/com.zensadex" for package "com.zensadex" under "devone".
        // Concatenating the File uses its path string.
        return Environment.getExternalStorageDirectory() + "/" + waFolder() + "/" + backupFolder() + "/" + Gold.getWaPackageName();
    }

    /**
     * Blocks are tried in order. Once a developer containing "devtwo" reaches its block it always
     * returns there, with "76" as that block's own default; "devone" and "devthree" builds whose
     * package matches none of their suffixes fall through to the final "76".
     */
    public static String defaultIcon() {
        if (developer.contains("devone")) {
            if (Gold.getWaPackageName().endsWith(".zensadex")) {
                return "82";
            } else if (Gold.getWaPackageName().endsWith(".yowhatsapp2")) {
                return "83";
            } else if (Gold.getWaPackageName().endsWith(".ag3whatsapp")) {

                return "84";
            } else if (Gold.getWaPackageName().endsWith(".erwhatsapp")) {

                return "81";
            }
        }
        if (developer.contains("devtwo")) {
            if (Gold.getWaPackageName().endsWith(".gbwhatsapp3")) {
                return "0";
            } else if (Gold.getWaPackageName().endsWith(".whatsapp")) {
                return "1";
            } else if (Gold.getWaPackageName().endsWith(".sowhatsapp")) {
                return "9";
            } else if (Gold.getWaPackageName().endsWith(".fmwhatsapp")) {

                return "15";
            } else if (Gold.getWaPackageName().endsWith(".nowhatsapp2")) {

                return "12";
            } else if (Gold.getWaPackageName().endsWith(".nowhatsapp3")) {
                return "21";
            } else if (Gold.getWaPackageName().endsWith(".nowhatsapp")) {
                return "24";
            } else {
                return "76";
            }
        }
        if (developer.contains("devthree")) {
            if (Gold.getWaPackageName().endsWith(".WhatsApp2Plus")) {
                return "77";
            } else if (Gold.getWaPackageName().endsWith(".WhatsApp3Plus")) {
                return "78";
            } else if (Gold.getWaPackageName().endsWith(".WhatsApp4Plus")) {
                return "79";
            } else if (Gold.getWaPackageName().endsWith(".WhatsApp5Plus")) {
                return "80";
            } else if (Gold.getWaPackageName().equals("com.".concat("wh").concat("atsapp"))) {
            }
        }
        return "76";
    }

    /**
     * Any developer value matching neither check gets the untranslated string below.
     */
    public static String modBy() {
        if (developer.contains("devone")) {
            // Gold.getLanguage() chooses between the escaped string and the capitalised English
            // name.
            return Gold.getLanguage() ? "\u0627\u0644\u0645\u0637\u0648\u0631" : "Devone";
        } else if (developer.contains("devtwo")) {
            return Gold.getLanguage() ? "\u0627\u0644\u0645\u0637\u0648\u0631" : "Devtwo";
        }
        return "\u0627\u0644\u0645\u0637\u0648\u0631";
    }

    /**
     * Both preference file names are fixed, independent of developer and package.
     */
    public static String waSharedServerPrefs() {
        return "server_prop_preferences";
    }

    public static String waSharedServerSPrefs() {
        return "ab-props";
    }

    /**
     * The drawable names follow the numbers returned by defaultIcon, e.g. ".zensadex" maps to 82
     * there and to "icon_82" here.
     */
    public static Drawable settingsIcon() {
        // The suffix checks mirror defaultIcon's but without developer tests, so the drawable
        // depends only on the package; a "devtwo" build ending ".gbwhatsapp3" gets "0" from
        // defaultIcon but "icon_76" here. getDrawable(int) is the older Resources overload that
        // takes no theme.
        if (Gold.getWaPackageName().endsWith(".WhatsApp2Plus")) {
            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_77", Gold.getContext()));
        } else if (Gold.getWaPackageName().endsWith(".WhatsApp3Plus")) {
            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_78", Gold.getContext()));

        } else if (Gold.getWaPackageName().endsWith(".WhatsApp4Plus")) {
            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_79", Gold.getContext()));

        } else if (Gold.getWaPackageName().endsWith(".WhatsApp5Plus")) {
            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_80", Gold.getContext()));
        } else if (Gold.getWaPackageName().endsWith(".zensadex")) {
            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_82", Gold.getContext()));
        } else if (Gold.getWaPackageName().endsWith(".yowhatsapp2")) {
            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_83", Gold.getContext()));
        } else if (Gold.getWaPackageName().endsWith(".ag3whatsapp")) {

            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_84", Gold.getContext()));
        } else if (Gold.getWaPackageName().endsWith(".erwhatsapp")) {

            return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_81", Gold.getContext()));

        }
        return Gold.getContext().getResources().getDrawable(Gold.getdrawable("icon_76", Gold.getContext()));
    }


    public static SharedPreferences stockPrefsLight() {
        // The running app's own package name plus "_preferences_light" names the file, so each
        // installed package keeps a separate one.
        return Gold.getContext().getSharedPreferences((Gold.getContext().getPackageName() + "_preferences_light"), Context.MODE_PRIVATE);
    }
    public static SharedPreferences startup_prefs() {
        return Gold.getContext().getSharedPreferences(("startup_prefs"), Context.MODE_PRIVATE);
    }

    /**
     * The result doubles as the media folder and preferences name through waFolder. A "devone"
     * build with an unmatched package leaves the first block and, unless developer also contains
     * "devtwo", gets the else branch's fixed name. In the "devtwo" block any unmatched package
     * gives "GBWhatsApp"; ".whatsapp" needs the dot, so "com.sowhatsapp" skips it and matches
     * ".sowhatsapp".
     */
    public static String insideMedia() {
        if (developer.contains("devone")) {
            if (Gold.getWaPackageName().endsWith(".zensadex")) {
                return "ZensaDex";
            } else if (Gold.getWaPackageName().endsWith(".yowhatsapp2")) {
                return "YoWhatsApp2";
            } else if (Gold.getWaPackageName().endsWith(".ag3whatsapp")) {
                return "AG3WhatsApp";
            } else if (Gold.getWaPackageName().endsWith(".erwhatsapp")) {
                return "ERWhatsApp";
            }
        }
        if (developer.contains("devtwo")) {
            if (Gold.getWaPackageName().endsWith(".gbwhatsapp3")) {
                return "GBWhatsApp3";
            } else if (Gold.getWaPackageName().endsWith(".whatsapp")) {
                return "WhatsApp";
            } else if (Gold.getWaPackageName().endsWith(".sowhatsapp")) {
                return "SoWhatsApp";
            } else if (Gold.getWaPackageName().endsWith(".fmwhatsapp")) {

                return "FMWhatsApp";
            } else if (Gold.getWaPackageName().endsWith(".nowhatsapp2")) {

                return "NOWhatsApp2";
            } else if (Gold.getWaPackageName().endsWith(".nowhatsapp3")) {
                return "NOWhatsApp3";
            } else if (Gold.getWaPackageName().endsWith(".nowhatsapp")) {
                return "NOWhatsApp";
            } else {
                return "GBWhatsApp";
            }
        } else {
            return "WhatsApp";
        }
    }

    public static String waFolder(){
        return insideMedia();
    }

    /**
     * Every branch yields the same folder name.
     */
    public static String themesFolderName() {
        if (developer.contains("devone")) {
            return "AKThemes";
        } else if (developer.contains("devtwo")) {
            return "AKThemes";
        } else {
            return "AKThemes";
        }
    }

    public static String downloadMsg() {
        // The two parts are joined with no separator, so any spacing must come from the string
        // resource.
        return Gold.getString("Devone_Frinds") + Gold.getAppTag(Gold.getContext());
    }

    /**
     * Returns the array's resource id, not its contents; equals means only a developer of exactly
     * "devone" gets the "ag_" array.
     */
    public static int iconArrayI() {

        if (developer.equals("devone")) {
            return Gold.getID("ag_iconsi", "array", Gold.getContext());
        } else {
            return Gold.getID("gb_iconsi", "array", Gold.getContext());
        }
    }

    /**
     * Unlike iconArrayI, this and iconArrayV ignore developer and load the string arrays directly.
     */
    public static String[] iconArray() {

        return Gold.getContext().getResources().getStringArray(Gold.getID("gb_iconss", "array", Gold.getContext()));
    }

    public static String[] iconArrayV() {


        return Gold.getContext().getResources().getStringArray(Gold.getID("gb_iconsv", "array", Gold.getContext()));

    }

    /**
     * Same equals rule as iconArrayI, applied to the notification icon arrays.
     */
    public static int notificationArrayI() {

        if (developer.equals("devone")) {
            return Gold.getID("ag_niconsi", "array", Gold.getContext());
        } else {
            return Gold.getID("gb_niconsi", "array", Gold.getContext());
        }
    }

    public static String[] notificationArray() {

        return Gold.getContext().getResources().getStringArray(Gold.getID("gb_niconss", "array", Gold.getContext()));
    }

    public static String[] notificationArrayV() {

        return Gold.getContext().getResources().getStringArray(Gold.getID("gb_niconsv", "array", Gold.getContext()));

    }

    /**
     * Builds a drawable name and resolves it in the running package with getIdentifier, which
     * returns 0 when no drawable has that name. When Gold.GetPrefsIcon gives -1 the name comes
     * from developer and package; otherwise the stored number is appended, e.g. 5 gives
     * "ag_notifybar_5" for a "devone" build and 15 gives "yo_notifybar_15".
     */
    public static int getNIcon() {
        // Equals "yo_notifybar_12" and stays in place when no later branch assigns a name.
        String drawableResource = "yo_notifybar_" + 12;

        if (Gold.GetPrefsIcon(Gold.getContext()) == -1) {

            if (developer.contains("devone")) {
                if (Gold.getWaPackageName().endsWith(".zensadex")) {
                    drawableResource = "yo_notifybar6";
                } else if (Gold.getWaPackageName().endsWith(".yowhatsapp2")) {
                    drawableResource = "yo_notifybar7";
                } else if (Gold.getWaPackageName().endsWith(".ag3whatsapp")) {
                    drawableResource = "yo_notifybar8";
                } else if (Gold.getWaPackageName().endsWith(".erwhatsapp")) {
                    drawableResource = "yo_notifybar9";
                }
            }
            if (developer.contains("devthree")) {
                if (Gold.getWaPackageName().endsWith(".WhatsApp2Plus")) {
                    drawableResource = "yo_notifybar1";
                } else if (Gold.getWaPackageName().endsWith(".WhatsApp3Plus")) {
                    drawableResource = "yo_notifybar3";
                } else if (Gold.getWaPackageName().endsWith(".WhatsApp4Plus")) {
                    drawableResource = "yo_notifybar4";
                } else if (Gold.getWaPackageName().endsWith(".WhatsApp5Plus")) {
                    drawableResource = "yo_notifybar5";
                } else if (Gold.getWaPackageName().equals("com.".concat("wh").concat("atsapp"))) {
                    drawableResource = "yo_notifybar0";
                }
            }
            // Runs after the other two checks, so a developer holding "devtwo" always ends on
            // "yo_notifybar_12" even if an earlier block assigned a name.
            if (developer.contains("devtwo")) {
                drawableResource = "yo_notifybar_12";
            }



        } else {

            if (developer.contains("devone")) {

                // Only for "devone": stored numbers up to 11 use the "ag_" set and larger ones the
                // "yo_" set.
                if (Gold.GetPrefsIcon(Gold.getContext()) <= 11) {
                    drawableResource = "ag_notifybar_" + Gold.GetPrefsIcon(Gold.getContext());
                } else {
                    drawableResource = "yo_notifybar_" + Gold.GetPrefsIcon(Gold.getContext());
                }

            } else {
                drawableResource = "yo_notifybar_" + Gold.GetPrefsIcon(Gold.getContext());
            }
        }
        return Gold.getContext().getResources().getIdentifier(drawableResource,
                "drawable", Gold.getContext().getPackageName());

    }

    /**
     * Fixed value, unaffected by developer or package.
     */
    public static int update_code() {
        return 5;
    }

}

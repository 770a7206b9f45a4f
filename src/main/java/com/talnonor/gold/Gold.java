package com.talnonor.gold;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zensadex.youbasha.backuprestore.Controller;

import java.util.Locale;

/**
 * The app's static helper: the running context, resources looked up by name and the user's
 * settings, kept in the preferences file that GoldInfo.waSharedPrefs() names.
 */
public class Gold {
    // "a" while the home screen is in front, "b" while the hidden chats are open.
    public static String bg = "a";
    public static Context mContext;
    public static String IsGB = "GB";

    public static Context getContext() {
        return mContext;
    }

    public static String getWaPackageName() {
        return getContext().getPackageName();
    }

    // Resolves a resource of this package by name and type; 0 when there is none.
    public static int getID(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getid(String name) {
        return getID(name, "id", getContext());
    }

    public static int getdrawable(String name, Context context) {
        return getID(name, "drawable", context);
    }

    public static String getString(String name) {
        return getContext().getString(getID(name, "string", getContext()));
    }

    public static int archived_conversations() {
        return getID("archived_conversations", "layout", getContext());
    }

    public static int container() {
        return getid("container");
    }

    public static String settings_general() {
        return getString("settings_general");
    }

    public static int ic_backup_settings() {
        return getdrawable("ic_backup_settings", getContext());
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(GoldInfo.waSharedPrefs(), Context.MODE_PRIVATE);
    }

    // Whether the user has set a value under key; the value itself may be of any type.
    public static boolean getBool(String key) {
        return getPrefs(getContext()).contains(key);
    }

    public static int getIntfromKey(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    // The notification icon number the user picked from GoldInfo.notificationArrayV(), -1 when none.
    public static int GetPrefsIcon(Context context) {
        return Integer.parseInt(getPrefs(context).getString("notification_icon", "-1"));
    }

    public static void setHiddenLockType(String type) {
        getPrefs(getContext()).edit().putString("hidden_lock_type", type).apply();
    }

    // True when the device language is Arabic.
    public static boolean getLanguage() {
        return Locale.getDefault().getLanguage().equals("ar");
    }

    public static String getAppTag(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getExtraKey(int number) {
        return String.valueOf(number);
    }

    // NEW_TASK because the context may be a view's application context rather than an Activity.
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openFallback(Context context) {
        Controller.restoreBackup(context);
    }
}

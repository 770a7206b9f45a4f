package com.lanvedor.util;

/**
 * The app's log, on android.util.Log.
 */
public class Log {
    private static final String TAG = "ZensaDex";

    // Logs an error when a condition that should hold does not.
    public static void check(boolean condition) {
        if (!condition) {
            e("check failed");
        }
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}

package com.talnonor.gold;

import android.app.Application;

/**
 * The application: makes its context the one Gold answers with before any screen opens.
 */
public class GoldApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Gold.mContext = this;
    }
}

package com.zensadex.strings;

public class yo {
    // The app's package name.
    public static final String mpack = "com.zensadex";
}

/*
 * Holds the download and channel link constants that GoldInfo.Download_LINK and GoldInfo.Telegram
 * return.
 */
package com.adMods;

public class Url {
    public static final String LINK_PRIMARY = "https://downloads-host.example/zensadex/";
    public static final String LINK_SECONDARY = "https://social-host.example/zensadex/";
}

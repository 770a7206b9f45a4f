package com.zensadex.youbasha.task;

import com.talnonor.gold.GoldInfo;

import java.io.File;

public class utils {
    // The app's folder on external storage, ending with a separator so that names can be appended.
    public static String getWAFolderPath() {
        return GoldInfo.getWAFolderPath() + File.separator;
    }
}

package com.zensadex.youbasha;

import com.talnonor.gold.Gold;

public class others {
    // The colour the user saved under key, else defaultColor.
    public static int getColor(String key, int defaultColor) {
        return Gold.getPrefs(Gold.getContext()).getInt(key, defaultColor);
    }
}

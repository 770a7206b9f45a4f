/*
 * Reads the theme's primary text colour through Gold's running context, using black when the
 * attribute gives no colour. The styled-attribute array is recycled once it has been read.
 */
package com.zensadex.yo;

import android.content.res.TypedArray;
import android.graphics.Color;

import com.talnonor.gold.Gold;

public class ColorStore {
    // The primary text colour of the app's theme.
    public static int getPrimaryTextColor() {
        TypedArray attributes = Gold.getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = attributes.getColor(0, Color.BLACK);
        attributes.recycle();
        return color;
    }
}

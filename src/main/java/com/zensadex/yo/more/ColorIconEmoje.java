/*
 * An image view that tints its drawable with the color returned by color_icons_settings. All three
 * constructors pass their arguments to WaImageView and then call init, so the filter is applied
 * however the view is created or inflated. color_icons_settings is static, so other code can read
 * the same color without a view.
 */
package com.zensadex.yo.more;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.zensadex.WaImageView;
import com.zensadex.yo.ColorStore;
import com.zensadex.youbasha.others;

public class ColorIconEmoje extends WaImageView {
    public ColorIconEmoje(Context context) {
        super(context);
        init();
    }

    public ColorIconEmoje(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorIconEmoje(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    // Tints the icon with the emoji popup icon color.
    private void init() {
        String s="\u06d7\u06e8\u06e7\u06db\u06e2\u06dc\u06e0\u06e5\u06d8\u06d8\u06d6\u06e1\u06e6\u06d8\u06d7\u06e0\u06e1\u06d8\u06dc\u06df\u06e6\u06e7\u06e0\u06e2\u06eb\u06e6\u06e7\u06eb\u06db\u06db\u06da\u06e2\u06e7\u06ec\u06e0\u06e5\u06e6\u06e8\u06e0\u06e1\u06ec\u06d8\u06d8\u06df\u06d9\u06e6\u06e5\u06d8\u06e2\u06e5\u06d8\u06d8\u06e1\u06ec\u06eb\u06df\u06df\u06d8";
        while (true){
            // Dispatches on s.hashCode() XORed with fixed constants; each case either reassigns s
            // and breaks, which runs the loop again, or returns, which is the only way out.
            switch (s.hashCode()^0x28^0x3a9^0x90^0x49b698d6){
                case -378772313:
                    // SRC_ATOP paints the color only over the drawable's opaque pixels, so the
                    // icon keeps its shape and transparency while its colors are replaced.
                    setColorFilter(color_icons_settings(), PorterDuff.Mode.SRC_ATOP);
                    s="\u06dc\u06d9\u06dc\u06d8\u06da\u06eb\u06dc\u06d8\u06e1\u06df\u06df\u06dc\u06e5\u06e8\u06d8\u06dc\u06e1\u06e5\u06e8\u06e4\u06da\u06d7\u06da\u06e6\u06d8\u06e2\u06e0\u06ec\u06d6\u06e8\u06e2\u06e0\u06d7\u06d6\u06d8";
                    break;
                case 1127590638:
                    s="\u06e2\u06dc\u06d8\u06e8\u06db\u06d6\u06ec\u06db\u06e2\u06e7\u06e1\u06d8\u06df\u06dc\u06d6\u06e2\u06d9\u06eb\u06eb\u06e5\u06e1\u06e1\u06d8\u06ec\u06dc\u06df\u06e6\u06d8\u06d8\u06d7\u06e8\u06e6\u06ec\u06d6\u06d8\u06d8\u06eb\u06e6\u06d8\u06d9\u06e8\u06e5\u06e4\u06da\u06e4";
                    break;
                case -1575723131:
                    return;
            }
        }

    }


    public static int color_icons_settings() {
        String s="\u06e5\u06d7\u06e1\u06d8\u06e4\u06d6\u06d8\u06d8\u06e2\u06eb\u06e8\u06e7\u06df\u06df\u06e0\u06e5\u06e7\u06df\u06dc\u06d8\u06e0\u06d7\u06e1\u06ec\u06e6\u06e1\u06d9\u06dc\u06d8\u06d8\u06e8\u06e6\u06d8\u06d8\u06e1\u06db\u06e5\u06d8\u06e7\u06e2\u06d8\u06d8\u06d9\u06e8\u06e1\u06d8\u06eb\u06ec\u06eb\u06da\u06e4\u06e8\u06d8\u06da\u06db\u06e8";
        while (true) {
            switch (s.hashCode()^0x247^0x3af^0x49^0x362cdcb6){
                case -118026980:
                    // The method's only exit asks others.getColor for the "emojipopup_icons"
                    // entry, passing ColorStore's primary text color as the second argument.
                    return others.getColor("emojipopup_icons",ColorStore.getPrimaryTextColor());
                default:
                    break;
            }
        }
    }

}

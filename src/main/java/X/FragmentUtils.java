/*
 * Starts a wrapped fragment transaction on the activity's framework fragment manager.
 */
package X;

import android.app.Activity;

public class FragmentUtils {
    public static FragmentTransaction beginTransaction(Activity activity) {
        return new FragmentTransaction(activity.getFragmentManager().beginTransaction());
    }
}

/*
 * Builds the single ContactDatabaseHelper lazily, on the first getInstance call, using the
 * application context of Gold's running context. Gold.mContext must already be set, as
 * GoldApp.onCreate does, and the synchronized getter makes concurrent first calls share one
 * helper.
 */
package X;

import com.talnonor.gold.Gold;

/**
 * Holds the app's one contacts database helper.
 */
public class ContactDatabaseHolder {
    private static ContactDatabaseHolder instance;
    public final ContactDatabaseHelper helper;

    private ContactDatabaseHolder() {
        helper = new ContactDatabaseHelper(Gold.getContext().getApplicationContext());
    }

    public static synchronized ContactDatabaseHolder getInstance() {
        if (instance == null) {
            instance = new ContactDatabaseHolder();
        }
        return instance;
    }
}

/*
 * Wraps a framework fragment transaction so a screen can add a fragment into a container view by
 * its id. Nothing takes effect until commit is called.
 */
package X;

import android.app.Fragment;

/**
 * A framework fragment transaction, as the screens use it.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void addFragment(Fragment fragment, int containerId) {
        transaction.add(containerId, fragment);
    }

    public void commit() {
        transaction.commit();
    }
}

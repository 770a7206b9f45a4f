/*
 * AsyncTask that walks the picker rows for fragment.pickerKey and selects or toggles each contact
 * that has a display name. onPreExecute shows a progress dialog on the fragment's activity,
 * doInBackground posts the whole loop to the UI thread and returns, and onPostExecute dismisses
 * the dialog. The map passed in is only read, to choose between toggling and selecting.
 */
package com.talnonor.gold;

import X.Contact;
import X.ContactRow;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zensadex.contact.picker.ContactPickerFragment;

import java.util.List;
import java.util.Map;

public class SelectAll extends AsyncTask<Void, Integer, Void> {


    ContactPickerFragment fragment;
    ProgressDialog mProgressDialog;
    Map selected;

    public SelectAll(ContactPickerFragment fragment,Map select) {

        this.fragment = fragment;this.selected = select;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        mProgressDialog = new ProgressDialog(fragment.getActivity());
        mProgressDialog.setMessage("Selecting");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... Void) {
        // The selection touches the fragment's views, so it runs on the UI thread
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                List<ContactRow> items = Gold.getPickerState(fragment.pickerKey).items;
                // Row 0 is skipped and the loop breaks once i passes 500, so at most rows 1 to 500
                // are handled; with 1000 rows, 500 are processed.
                for (int i = 0; i < items.size(); i++) {
                    if (i == 0) {

                        continue;
                    }else if (i > 500) {
                        break;
                    }

                    // The loop index is mapped through Gold.getContactIndex before lookup, so rows
                    // are read in that mapped order rather than list order.
                    Contact contact = items.get(Gold.getContactIndex(fragment.pickerKey, i)).getContact();
                    if (contact != null && contact.getDisplayName() != null) {
                        // A search, an existing selection or a non-empty selected map switches
                        // every row to toggleContact; only a fresh picker uses selectContact.
                        if (fragment.isSearchMode || fragment.hasSelection || !selected.isEmpty()) {
                            fragment.toggleContact(fragment.pickerKey, contact);
                        } else {
                            fragment.selectContact(null, contact, 0);
                        }
                        // Progress reports the row index, not a count; rows without a contact or
                        // display name send nothing.
                        publishProgress(i);
                    }
                }
            }
        });
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        mProgressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Void Void) {
        super.onPostExecute(Void);
        mProgressDialog.dismiss();
    }
}

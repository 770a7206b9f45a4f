/*
 * Queries the contacts provider for each contact's row id and display name, sorted by name, and
 * binds them to a one-line list. The cursor is opened in onViewCreated and closed in
 * onDestroyView, so those two callbacks must stay paired.
 */
package com.zensadex.conversationslist;

import android.app.ListFragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import com.zensadex.contact.ContactProvider;

/**
 * The list of chats: the display name of each contact that the contacts provider holds.
 */
public class ConversationsFragment extends ListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The alias gives the cursor the _id column that SimpleCursorAdapter requires. The
        // qualifier is needed because the provider's contacts query joins other tables that have
        // their own _id.
        Cursor cursor = getActivity().getContentResolver().query(ContactProvider.CONTENT_URI,
                new String[]{"wa_contacts._id AS _id", "display_name"}, null, null, "display_name");
        setListAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, cursor,
                new String[]{"display_name"}, new int[]{android.R.id.text1}, 0));
    }

    @Override
    public void onDestroyView() {
        ((SimpleCursorAdapter) getListAdapter()).getCursor().close();
        super.onDestroyView();
    }
}

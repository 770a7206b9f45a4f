package com.talnonor.gold;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Settings of the hidden chats. Its one entry, the lock type, picks the lock and opens its setup.
 */
public class HideChatsSettings extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{Gold.getString("hidden_chats_lock_type")}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HideChats.lockMenu(HideChatsSettings.this, true);
            }
        });
        setContentView(list);
    }
}

/*
 * Shows the archived_conversations layout and adds a ConversationsFragment to its container only
 * on a fresh start. After a recreation the fragment manager restores the earlier fragment itself,
 * so adding one again would stack a second list.
 */
package com.zensadex;

import X.FragmentTransaction;
import X.FragmentUtils;

import android.os.Bundle;

import com.talnonor.gold.BaseActivity;
import com.talnonor.gold.Gold;
import com.zensadex.conversationslist.ConversationsFragment;

/**
 * The home screen: the list of chats.
 */
public class HomeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Gold.archived_conversations());
        if (savedInstanceState == null) {
            FragmentTransaction transaction = FragmentUtils.beginTransaction(this);
            transaction.addFragment(new ConversationsFragment(), Gold.container());
            transaction.commit();
        }
    }
}

package com.zensadex.conversationslist;

import com.zensadex.HomeActivity;

/**
 * The archived chats, shown in the same list as the home screen's.
 */
public class ArchivedConversationsActivity extends HomeActivity {
}

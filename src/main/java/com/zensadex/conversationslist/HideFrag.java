package com.zensadex.conversationslist;

/**
 * The chats list as the hidden chats screen shows it.
 */
public class HideFrag extends ConversationsFragment {
}

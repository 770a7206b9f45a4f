/*
 * Empty subclass of ConversationsFragment, adding no behaviour of its own.
 */
package com.talnonor.gold;

import com.zensadex.conversationslist.ConversationsFragment;

public class Hilt_GroupFragment extends ConversationsFragment {
}

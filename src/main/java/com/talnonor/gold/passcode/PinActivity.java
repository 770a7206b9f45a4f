package com.talnonor.gold.passcode;

import com.talnonor.gold.BaseActivity;

/**
 * PIN lock screen of the hidden chats; it opens with its title.
 */
public class PinActivity extends BaseActivity {
}

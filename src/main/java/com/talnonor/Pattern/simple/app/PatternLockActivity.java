package com.talnonor.Pattern.simple.app;

import com.talnonor.gold.BaseActivity;

/**
 * Pattern lock screen of the hidden chats; it opens with its title.
 */
public class PatternLockActivity extends BaseActivity {
}

/*
 * Stand-in: registering as a companion device needs the messaging service's sign-in server,
 * which is not part of this app. This screen only opens, with its title.
 */
package com.zensadex.companionmode.registration;

import android.app.Activity;

public class RegisterAsCompanionActivity extends Activity {
}

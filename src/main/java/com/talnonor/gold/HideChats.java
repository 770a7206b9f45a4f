/*
 * Activity that shows the HideFrag chat list, plus a static dialog for choosing how those chats
 * are locked. onCreate sets the layout and, only when Gold.IsGB is "GB", adds a HideFrag into
 * Gold.container(); it also stores itself in Gold.mContext and sets the shared flag Gold.bg to
 * "b", which onBackPressed resets to "a" before reopening HomeActivity. The toolbar gets three
 * always-shown items with ids 33, 34 and 45 for the settings screen, the lock dialog and the
 * archived list.
 */
package com.talnonor.gold;

import X.FragmentTransaction;
import X.FragmentUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.talnonor.Pattern.simple.app.PatternLockActivity;
import com.talnonor.gold.passcode.PinActivity;
import com.zensadex.HomeActivity;
import com.zensadex.conversationslist.ArchivedConversationsActivity;
import com.zensadex.conversationslist.HideFrag;

public class HideChats extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Gold.bg = "a";
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // Finishing after starting HomeActivity keeps this screen off the back stack.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Gold.archived_conversations());
        Gold.bg = "b";
        Gold.mContext = this;
        if (Gold.IsGB.equals("GB")){
            FragmentTransaction transaction = FragmentUtils.beginTransaction(this);
            transaction.addFragment(new HideFrag(),Gold.container());
            transaction.commit();
        }
    }
    /**
     * Shows three choices and stores the picked lock type through Gold.setHiddenLockType:
     * "locked", "lockedpn" or "lockedfp". With startLock true, the pattern and PIN choices also
     * open their activity; the fingerprint choice only stores its type. The options menu passes
     * false, so from there only the type changes.
     */
    public static void lockMenu( final Context context,final boolean startLock){
        final String[] lockTypes = {
                Gold.getString("hidden_chats_lock_type_pattern"),Gold.getString("hidden_chats_lock_type_pin"),Gold.getString("hidden_chats_lock_type_finger"),
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(lockTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        Gold.setHiddenLockType("locked");



                        if (startLock){
                            Intent intent = new Intent(context, PatternLockActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets the activity start from any Context, not
                            // only an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Gold.getExtraKey(225), Gold.getExtraKey(225));
                            intent.putExtra("r", "r");
                            context.startActivity(intent);
                        }
                        break;
                    }
                    case 1: {
                        Gold.setHiddenLockType("lockedpn");


                        if (startLock){
                            Intent intent = new Intent(context, PinActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        break;
                    }    case 2: {
                        Gold.setHiddenLockType("lockedfp");


                        break;
                    }
                }
            }
        });

        builder.create();
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem settingsItem = menu.add(Menu.NONE, 33, Menu.NONE, Gold.settings_general()).setIcon(Gold.ic_backup_settings());

        settingsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        // mutate() gives this item its own drawable state, so the colour filter does not change
        // other users of the same icon; the tint is the "HomeBarText" colour when Gold.getBool
        // enables it, else white.
        settingsItem.getIcon().mutate();
        if (Gold.getBool("HomeBarText")) {

            settingsItem.getIcon().setColorFilter(Gold.getIntfromKey(this, "HomeBarText"), PorterDuff.Mode.SRC_ATOP);
        } else {


            settingsItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        MenuItem lockItem = menu.add(Menu.NONE, 34, Menu.NONE, Gold.settings_general()).setIcon(Gold.getdrawable("yo_ic_key",this));

        lockItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        lockItem.getIcon().mutate();
        if (Gold.getBool("HomeBarText")) {

            lockItem.getIcon().setColorFilter(Gold.getIntfromKey(this, "HomeBarText"), PorterDuff.Mode.SRC_ATOP);
        } else {


            lockItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }

        final MenuItem archiveItem = menu.add(Menu.NONE, 45, Menu.NONE,Gold.settings_general()).setIcon(Gold.getdrawable("ic_action_archive",this));
        archiveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        archiveItem.getIcon().mutate();
        if (Gold.getBool("HomeBarText")) {

            archiveItem.getIcon().setColorFilter(Gold.getIntfromKey(this, "HomeBarText"), PorterDuff.Mode.SRC_ATOP);
        } else {


            archiveItem.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Ids match onCreateOptionsMenu: 45 archive, 33 settings, 34 lock. Archive keeps this
        // screen open under the new one, while settings finishes it. The lock item returns no
        // value of its own, so super.onOptionsItemSelected also receives it.
        if (item.getItemId() == 45){

            Intent intent = new Intent(this, ArchivedConversationsActivity.class);

            startActivity(intent);



            return true;
        }
        if (item.getItemId() == 33) {
            Intent settingsIntent = new Intent(this, HideChatsSettings.class);
            startActivity(settingsIntent);
            finish();


            return true;

        }
        if (item.getItemId() == 34){

            lockMenu(this,false);

        }

        return super.onOptionsItemSelected(item);
    }

}

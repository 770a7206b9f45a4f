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

/**
 * Screen for hidden chats. Gold.bg is set to "b" while it is open and back to "a" when leaving
 * through back.
 */
public class HideChats extends BaseActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Gold.bg = "a";
        Intent intent = new Intent(this, HomeActivity.class);
        // Back always opens HomeActivity explicitly after finishing this screen.
        startActivity(intent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Gold.archived_conversations());
        Gold.bg = "b";
        Gold.mContext = this;
        // The hidden-chats fragment is attached only when IsGB equals "GB". Otherwise only the
        // layout is shown.
        if (Gold.IsGB.equals("GB")){
            FragmentTransaction transaction = FragmentUtils.beginTransaction(this);
            transaction.addFragment(new HideFrag(),Gold.container());
            transaction.commit();
        }
    }
    /**
     * Lets the user pick the lock type for hidden chats. With startLock true, the setup screen for
     * pattern or PIN opens right away.
     */
    public static void lockMenu( final Context activity,final boolean startLock){
        final String[] patten = {
                Gold.getString("hidden_chats_lock_type_pattern"),Gold.getString("hidden_chats_lock_type_pin"),Gold.getString("hidden_chats_lock_type_finger"),
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(patten, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int n) {
                switch (n) {
                    case 0: {
                        // The lock type is saved before the setup screen starts, even if the user
                        // leaves setup unfinished.
                        Gold.setHiddenLockType("locked");



                        if (startLock){
                            Intent intent = new Intent(activity, PatternLockActivity.class);
                            // NEW_TASK is needed because the context passed in may not be an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Gold.getExtraKey(225), Gold.getExtraKey(225));
                            intent.putExtra("r", "r");
                            activity.startActivity(intent);
                        }
                        break;
                    }
                    case 1: {
                        Gold.setHiddenLockType("lockedpn");


                        if (startLock){
                            Intent intent = new Intent(activity, PinActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        break;
                    }    case 2: {
                        // Fingerprint only saves the type; no setup screen is launched.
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

        MenuItem item5 = menu.add(Menu.NONE, 33, Menu.NONE, Gold.settings_general()).setIcon(Gold.ic_backup_settings());

        item5.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        // mutate keeps the color filter from spreading to other users of the same drawable.
        item5.getIcon().mutate();
        if (Gold.getBool("HomeBarText")) {

            item5.getIcon().setColorFilter(Gold.getIntfromKey(this, "HomeBarText"), PorterDuff.Mode.SRC_ATOP);
        } else {


            item5.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        MenuItem item6 = menu.add(Menu.NONE, 34, Menu.NONE, Gold.settings_general()).setIcon(Gold.getdrawable("yo_ic_key",this));

        item6.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        item6.getIcon().mutate();
        if (Gold.getBool("HomeBarText")) {

            item6.getIcon().setColorFilter(Gold.getIntfromKey(this, "HomeBarText"), PorterDuff.Mode.SRC_ATOP);
        } else {


            item6.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }

        final MenuItem item3 = menu.add(Menu.NONE, 45, 0,Gold.settings_general()).setIcon(Gold.getdrawable("ic_action_archive",this));
        item3.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        item3.getIcon().mutate();
        if (Gold.getBool("HomeBarText")) {

            item3.getIcon().setColorFilter(Gold.getIntfromKey(this, "HomeBarText"), PorterDuff.Mode.SRC_ATOP);
        } else {


            item3.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == 45){

            Intent intent = new Intent(this, ArchivedConversationsActivity.class);

            startActivity(intent);



            return true;
        }
        if (item.getItemId() == 33) {
            Intent settingsIntent = new Intent(this, HideChatsSettings.class);
            startActivity(settingsIntent);
            // Finishing here means returning from settings does not come back to this screen.
            finish();


            return true;

        }
        if (item.getItemId() == 34){

            // Passing false only records the chosen lock type without opening a setup screen.
            lockMenu(this,false);

        }

        return super.onOptionsItemSelected(item);
    }

}

/*
 * Button that handles its own clicks: each constructor calls init, which registers the button as
 * its own listener. On click, a button whose id equals Gold.getid("enable_gold") opens
 * RegisterAsCompanionActivity through Gold.startActivity, and any other id goes to
 * Gold.openFallback.
 */
package com.talnonor.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zensadex.companionmode.registration.RegisterAsCompanionActivity;

public class RestoreDatabtn extends Button implements View.OnClickListener {
    public RestoreDatabtn(Context context) {
        super(context);
        this.init();
    }

    public RestoreDatabtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public RestoreDatabtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * A listener set later by other code replaces this one, and onClick then no longer runs.
     */
    public void init() {
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(this.getId() == Gold.getid("enable_gold")) {
            Gold.startActivity(this.getContext(), RegisterAsCompanionActivity.class);
        } else {
            Gold.openFallback(this.getContext());
        }


    }
}

/*
 * Creates a Button that styles itself and starts a backup restore when tapped. Each constructor
 * calls init, which registers the button as its own click listener and sets a solid background
 * colour. onClick passes the view's context to Controller.restoreBackup. Both methods step through
 * a string-key chain, with each case doing one action and setting the next key, until a case
 * returns.
 */
package com.zensadex.youbasha.backuprestore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Suppresses the lint warning for extending the platform Button instead of an AppCompat widget.
 */
@SuppressLint("AppCompatCustomView")
public class RestoreBtn extends Button implements View.OnClickListener {
  
 /**
  * All three constructors call init after super, so a button created in code or inflated from XML
  * gets the same listener and colour.
  */
 public RestoreBtn(Context context) {
  super(context);
  init();
 }
 
 public RestoreBtn(Context context, AttributeSet attrs) {
  super(context, attrs);
  init();
 }
 
 public RestoreBtn(Context context, AttributeSet attrs, int defStyle) {
  super(context, attrs, defStyle);
  init();
 }
 
 public void init() {
	 String s ="\u06eb\u06e6\u06eb\u06d6\u06e5\u06eb\u06e5\u06e1\u06d8\u06eb\u06eb\u06db\u06df\u06e0\u06d6\u06d7\u06e7\u06db\u06d7\u06ec\u06e0\u06db\u06e8\u06ec";
  while(true) {
      // The key's hashCode XORed with two constants selects the step; one case only advances the
      // key.
      switch (s.hashCode()^0xde^0x2f9efa42) {
          case -1553699120:
              setOnClickListener(this);
              s = "\u06d8\u06df\u06e6\u06d8\u06ec\u06e0\u06d6\u06e4\u06e2\u06e0\u06df\u06e1\u06eb\u06e8\u06e6\u06da";
              break;
          case -234606672:
              // The eight hex digits are read as AARRGGBB: fully opaque, with red ea, green 00 and
              // blue 38.
              setBackgroundColor(Color.parseColor("#ffea0038"));
              s = "\u06e5\u06e4\u06dc\u06d8\u06eb\u06d6\u06df\u06e7\u06e8\u06e1\u06dc\u06e5\u06d8\u06e1\u06dc\u06e0\u06df\u06d8\u06d8";
              break;
          case 23344830:
              return;
          case 135147049:
              s = "\u06d9\u06e4\u06df\u06d6\u06e6\u06e8\u06d8\u06da\u06e2\u06dc\u06d8\u06e5\u06db\u06e8\u06dc\u06e6\u06e0\u06da\u06d8\u06e6\u06d8";
              break;
      }
  }
 }
 
 @Override
 public void onClick(View v) {
	 String s="\u06da\u06e2\u06eb\u06d8\u06e0\u06d7\u06e4\u06e5\u06d7\u06d7\u06db\u06e4\u06ec\u06d7\u06df";
  while(true) {
      switch (s.hashCode()^0xb5^0xd8d11885) {
          case -1608631571:
              // getContext() is the context the view was constructed with, and Controller receives
              // it for the restore.
              Controller.restoreBackup(getContext());
              s = "\u06dc\u06df\u06e6\u06ec\u06db\u06da\u06d7\u06d6\u06e0\u06da\u06db\u06e8\u06ec\u06eb\u06e0\u06e0\u06eb\u06e6\u06d8\u06eb\u06e2\u06dc\u06d8";
              break;
          case -359517106:
              s = "\u06db\u06d9\u06d8\u06d8\u06e0\u06df\u06e1\u06e5\u06e4\u06da\u06d9\u06e1\u06eb\u06e0\u06d8\u06df";
              break;
          case 1745720083:
              return;
          case 1871682891:
              s = "\u06e1\u06d9\u06dc\u06d8\u06e8\u06d8\u06e1\u06e5\u06df\u06d8\u06d8\u06e1\u06da\u06e7\u06e5\u06dc\u06d8\u06db\u06dc\u06d9\u06e4\u06d8\u06ec\u06e4\u06d7\u06e4\u06e0\u06db\u06df";
              break;
      }
  }
 }
}

/*
 * Activity with no layout that passes the Intent it was launched with to
 * WeChatModule.handleIntent, then closes itself at once.
 */
package com.dorsafen.drinkwater.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatModule.handleIntent(getIntent());
        finish();
    }

}

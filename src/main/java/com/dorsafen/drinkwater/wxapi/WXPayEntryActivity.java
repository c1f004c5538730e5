/*
 * Activity with no layout that hands its launching Intent to WeChatModule.handleIntent and
 * finishes immediately afterwards.
 */
package com.dorsafen.drinkwater.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatModule.handleIntent(getIntent());
        finish();
    }
}

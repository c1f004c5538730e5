// Stand-in for the react-native-wechat module (WeChat sign-in and pay are not rebuilt): hands the
// result that WeChat sent to the entry screen on to JS as a WeChat_Resp event.
package com.theweflex.react;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.JsSide;
import com.facebook.react.bridge.Arguments;

public final class WeChatModule {
  private WeChatModule() {}

  public static void handleIntent(Intent intent) {
    Bundle extras = intent.getExtras();
    JsSide.events.add(new Object[] {"WeChat_Resp", Arguments.fromBundle(extras != null ? extras : new Bundle())});
  }
}

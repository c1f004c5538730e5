// Stand-in for React Native's ReactActivity: starts the React instance, shows an empty root view
// for the JS screen, and hands a VIEW intent's URL to JS (the initial URL, then each new intent).
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class ReactActivity extends Activity {
  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new FrameLayout(this));
    ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
        .createReactContextInBackground();
    handUrlToJs(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handUrlToJs(intent);
  }

  private static void handUrlToJs(Intent intent) {
    if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
      JsSide.urls.add(intent.getDataString());
    }
  }
}

// Stand-in for the statusbarutils library: makes the status bar transparent with dark icons.
package com.github.xubo.statusbarutils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public final class StatusBarUtils {
  private StatusBarUtils() {}

  public static void setStatusBarTransparenLight(Activity activity) {
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    activity.getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }
}

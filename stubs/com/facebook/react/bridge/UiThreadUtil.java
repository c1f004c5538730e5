// Stand-in for React Native's UiThreadUtil.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

  private UiThreadUtil() {}

  public static boolean isOnUiThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public static void assertOnUiThread() {
    if (!isOnUiThread()) {
      throw new AssertionError("Expected to run on UI thread!");
    }
  }

  public static void runOnUiThread(Runnable runnable) {
    sMainHandler.post(runnable);
  }
}

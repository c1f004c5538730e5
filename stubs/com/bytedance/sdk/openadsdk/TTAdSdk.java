// Stand-in for the CSJ (Pangle) ad SDK entry: no ad network here; it serves a placeholder splash
// ad, or no fill when a run sets noFill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
  public interface Callback {
    void success();

    void fail(int code, String message);
  }

  /** Set by a run: every splash request then fails with no fill. */
  public static boolean noFill;

  private static TTAdConfig sConfig;

  private TTAdSdk() {}

  public static void init(Context context, TTAdConfig config) {
    sConfig = config;
  }

  public static void start(Callback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (sConfig == null) {
        callback.fail(4000, "sdk not init");
      } else {
        callback.success();
      }
    });
  }

  public static TTAdManager getAdManager() {
    return new TTAdManager();
  }
}

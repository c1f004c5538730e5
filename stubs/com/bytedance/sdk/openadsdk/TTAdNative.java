// Stand-in for the CSJ ad SDK's loader: loads and renders the placeholder splash ad on the main
// thread, or reports no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
  public interface CSJSplashAdListener {
    void onSplashLoadSuccess(CSJSplashAd ad);

    void onSplashLoadFail(CSJAdError error);

    void onSplashRenderSuccess(CSJSplashAd ad);

    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }

  private final Context mContext;

  TTAdNative(Context context) {
    mContext = context;
  }

  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (TTAdSdk.noFill) {
        listener.onSplashLoadFail(new CSJAdError(20001, "no fill"));
        return;
      }
      CSJSplashAd ad = new CSJSplashAd(mContext);
      listener.onSplashLoadSuccess(ad);
      listener.onSplashRenderSuccess(ad);
    });
  }
}

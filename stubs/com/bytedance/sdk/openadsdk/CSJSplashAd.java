// Stand-in for the CSJ ad SDK's splash ad: a solid placeholder that says it is an ad, with a skip
// button; it reports show, click and close (skip: 1, countdown of 5 s: 2). The countdown ends
// when the ad's view leaves the window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
  public interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);

    void onSplashAdClick(CSJSplashAd ad);

    void onSplashAdClose(CSJSplashAd ad, int closeType);
  }

  private final Context mContext;
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private SplashAdListener mListener;
  private FrameLayout mView;

  CSJSplashAd(Context context) {
    mContext = context;
  }

  public void setSplashAdListener(SplashAdListener listener) {
    mListener = listener;
  }

  /** The placeholder serves no mediation. */
  public MediationSplashManager getMediationManager() {
    return null;
  }

  public void showSplashView(ViewGroup container) {
    mView = new FrameLayout(mContext);
    mView.setBackgroundColor(0xFF3F51B5);
    mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        mHandler.removeCallbacksAndMessages(null);
      }
    });
    TextView label = new TextView(mContext);
    label.setText("广告");
    label.setTextColor(Color.WHITE);
    label.setTextSize(32);
    mView.addView(label, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    TextView skip = new TextView(mContext);
    skip.setText("跳过");
    skip.setTextColor(Color.WHITE);
    skip.setBackgroundColor(0xFF212121);
    skip.setPadding(24, 12, 24, 12);
    mView.addView(skip, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    // A tap here only reports the click to the listener and leaves the placeholder shown, unlike
    // the SDK, where tapping a splash ad opens the ad's landing page.
    mView.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onSplashAdClick(this);
      }
    });
    skip.setOnClickListener(v -> close(1));
    container.addView(mView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    if (mListener != null) {
      mListener.onSplashAdShow(this);
    }
    mHandler.postDelayed(() -> close(2), 5000);
  }

  private void close(int closeType) {
    if (mView == null || mView.getParent() == null) {
      return;
    }
    mHandler.removeCallbacksAndMessages(null);
    ((ViewGroup) mView.getParent()).removeView(mView);
    if (mListener != null) {
      mListener.onSplashAdClose(this, closeType);
    }
  }
}

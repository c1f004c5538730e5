/*
 * Runs the native splash ad sequence for cold and hot launches of MainActivity. It decides from
 * stored preferences whether an ad may show, covers the screen with a launch layer, starts the ad
 * SDK, requests an express splash ad sized to the window, shows it, and tears everything down
 * before running an optional completion callback. Control passes startFlow → startAdSdk →
 * loadAndShowSplashAd → requestSplashAd → the SDK listener callbacks, and every exit (timeout,
 * failure, close, VIP tap, return from a clicked ad) funnels into completeFlow, which is guarded
 * to act once per flow. A flowToken counter is bumped for each flow and by destroy, and
 * asynchronous callbacks compare their captured token so results from an older flow are dropped.
 * The daily show count and last show time are persisted in SharedPreferences and read back by the
 * eligibility check.
 */
package com.dorsafen.drinkwater.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.dorsafen.drinkwater.MainActivity;
import com.dorsafen.drinkwater.R;
import com.dorsafen.drinkwater.utils.SafeAreaEdgeInsets;
import com.dorsafen.drinkwater.utils.SafeAreaUtil;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/** 原生层的冷启动 / 热启动开屏广告流程编排器。 */
public final class SplashAdCoordinator {

    private static final String TAG = "SplashAdCoordinator";

    /**
     * All keys below live in this one private preferences file. The strategy key holds a JSON
     * string parsed by SplashStrategy.fromJson, and the removal flag is read as the string "true".
     */
    private static final String RN_PREFS = "react-native";
    private static final String SPLASH_STRATEGY_KEY = "ad_splash_strategy";
    /**
     * The daily counter and the date it belongs to are stored as a pair; the counter only counts
     * while the stored date equals today's yyyyMMdd string.
     */
    private static final String SPLASH_TODAY_COUNT_KEY = "ad_splash_today_count";
    private static final String SPLASH_TODAY_DATE_KEY = "ad_splash_today_date";
    /**
     * Wall-clock millis of the last exposure or VIP tap, used by the hot-start minimum interval; 0
     * means nothing has been recorded.
     */
    private static final String SPLASH_LAST_SHOW_TIME_KEY = "ad_last_show_time";

    private static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    private static final String CSJ_SPLASH_SLOT_ID = "YOUR_CSJ_SPLASH_SLOT_ID";

    /** 广告请求、初始化和展示的整体等待时长上限，统一为 5 秒。 */
    private static final int LOAD_TIMEOUT_MS = 5000;
    /** 冷启动即使快速失败，也至少保留 3 秒启动展示时间。 */
    private static final long COLD_MIN_SPLASH_MS = 3000L;
    /**
     * After a clicked ad closes, how long to wait before finishing anyway if the activity has
     * focus by then, in case no focus-change event arrives.
     */
    private static final long AD_CLICK_FALLBACK_MS = 5000L;

    private enum LaunchType {
        COLD_START,
        HOT_START
    }

    private final MainActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by startFlow or prepareHotStartHost and read for event labels, the host-layer choice and
     * the cold-start minimum delay.
     */
    private LaunchType launchType;
    /**
     * Run at most once, by completeFlow or finishWithoutStartingFlow, and cleared before running;
     * hot starts pass null and destroy clears it without running it.
     */
    private Runnable completion;
    /**
     * Layer covering the app during the flow: the activity's launch_window view for cold start, or
     * a freshly inflated launch_screen for hot start.
     */
    private View launchHostView;
    /**
     * The view that removeOwnedViews detaches: either the branding overlay added to content, or
     * the full-screen container inside the launch layer.
     */
    private View adOverlayView;
    /**
     * Cleared on close or VIP tap so that a still-pending show post for this ad is skipped.
     */
    private CSJSplashAd splashAd;
    private boolean sdkInitialized;
    private boolean sdkStarted;
    /**
     * flowActive blocks a second flow from starting; flowFinished makes completeFlow idempotent
     * and stays true until the next startFlow resets it.
     */
    private boolean flowActive;
    private boolean flowFinished;
    /**
     * Once set, the startup timeout no longer ends the flow, so a rendered ad can stay up longer
     * than LOAD_TIMEOUT_MS.
     */
    private boolean adRendered;
    private boolean adClicked;
    /**
     * True after a clicked ad has closed and the flow is waiting for the host window to regain
     * focus.
     */
    private boolean pendingClickedFinish;
    private boolean ownsLaunchHostView;
    /**
     * Bumped by each startFlow and by destroy; callbacks compare their captured copy against it.
     */
    private long flowToken;
    /**
     * Start of the ad load, used by finishAfterFailureDelay to measure the cold-start minimum.
     */
    private long adLoadStartedAtMs;
    private boolean showBottomBranding;
    /**
     * Bottom safe-area inset in pixels captured when the ad was requested; reused by
     * createAdContainer and reset to 0 on teardown.
     */
    private int bottomInsetPx;
    private boolean fullScreenModeApplied;
    /**
     * Window state captured by enterFullScreenSplashMode and written back by
     * exitFullScreenSplashMode. The divider and contrast values are only captured on API 28+ and
     * 29+, matching the restore guards.
     */
    private int previousNavigationBarColor;
    private int previousNavigationBarDividerColor;
    private boolean previousNavigationBarContrastEnforced;
    private int previousSystemUiVisibility;
    private boolean previousLaunchHostFitsSystemWindows;
    /**
     * Guards against adding the focus listener twice.
     */
    private boolean windowFocusListenerRegistered;
    private boolean hostWindowLostFocusAfterClick;
    private boolean hostWindowRegainedFocusAfterClick;
    /**
     * Two-step focus tracking for a clicked ad. Losing focus marks that the user left the host
     * window, and gaining it back afterwards marks the return; a gain with no earlier loss is
     * ignored. The flow ends here only when the ad has also closed, e.g. click → focus lost → ad
     * closes (pending set) → focus regained → completeFlow.
     */
    private final ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener =
            hasWindowFocus -> {
                if (!adClicked) {
                    return;
                }
                if (!hasWindowFocus) {
                    hostWindowLostFocusAfterClick = true;
                    return;
                }
                if (hostWindowLostFocusAfterClick) {
                    hostWindowRegainedFocusAfterClick = true;
                }
                if (pendingClickedFinish && hostWindowRegainedFocusAfterClick) {
                    completeFlow();
                }
            };

    public SplashAdCoordinator(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The completion runs when the flow ends, or at once if no ad is eligible.
     */
    public void startColdStartFlow(Runnable completion) {
        startFlow(LaunchType.COLD_START, completion);
    }

    /**
     * Adds the hot-start launch layer ahead of maybeStartHotStartFlow, using the same
     * background-time and eligibility checks, so the later flow finds launchHostView set and skips
     * its own prepareLaunchHost. Returns early when a flow is running or a host already exists.
     */
    public void prepareHotStartHost(long backgroundSeconds) {
        if (flowActive || launchHostView != null) {
            return;
        }
        SplashStrategy strategy = readStrategy();
        // E.g. with a 30-second minimum, 29 seconds in the background does nothing.
        if (backgroundSeconds < strategy.hotStartMinBackgroundSeconds) {
            return;
        }
        if (!shouldShowSplashAd(LaunchType.HOT_START)) {
            return;
        }
        launchType = LaunchType.HOT_START;
        prepareLaunchHost();
    }

    /**
     * Eligibility is checked again inside startFlow; if it fails there, finishWithoutStartingFlow
     * also removes a layer added by prepareHotStartHost.
     */
    public void maybeStartHotStartFlow(long backgroundSeconds) {
        if (flowActive) {
            return;
        }
        SplashStrategy strategy = readStrategy();
        if (backgroundSeconds < strategy.hotStartMinBackgroundSeconds) {
            return;
        }
        startFlow(LaunchType.HOT_START, null);
    }

    public boolean isAdFlowActive() {
        return flowActive;
    }

    /**
     * Per-flow flags are reset before the eligibility check, so the click and focus logic never
     * sees values left by a previous flow.
     */
    private void startFlow(LaunchType type, Runnable completion) {
        if (flowActive) {
            return;
        }
        launchType = type;
        this.completion = completion;
        flowFinished = false;
        adRendered = false;
        adClicked = false;
        pendingClickedFinish = false;
        hostWindowLostFocusAfterClick = false;
        hostWindowRegainedFocusAfterClick = false;
        if (!shouldShowSplashAd(type)) {
            finishWithoutStartingFlow();
            return;
        }
        flowActive = true;
        // The token captured here ties the timeout and every SDK callback to this flow.
        long token = ++flowToken;

        if (launchHostView == null) {
            prepareLaunchHost();
        }
        // Startup timeout: if nothing has rendered within LOAD_TIMEOUT_MS, records code -2 and
        // finishes. completeFlow and finishAfterFailureDelay cancel it through
        // removeCallbacksAndMessages.
        handler.postDelayed(() -> {
            if (token == flowToken && flowActive && !flowFinished && !adRendered) {
                recordNoFill(-2, "Splash startup timeout");
                completeFlow();
            }
        }, LOAD_TIMEOUT_MS);
        startAdSdk(token);
    }

    /**
     * Used when no ad is eligible. flowActive was never set, so completeFlow would return early;
     * this path clears views and runs the callback directly.
     */
    private void finishWithoutStartingFlow() {
        removeOwnedViews();
        Runnable callback = completion;
        completion = null;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Checks, in order, the user removal flag, the strategy switch, the hour window and the daily
     * cap, then for hot start the hot-start switch and minimum interval.
     */
    private boolean shouldShowSplashAd(LaunchType type) {
        SharedPreferences prefs = prefs();
        if ("true".equals(prefs.getString("remove_splash_ad", "false"))) {
            return false;
        }

        SplashStrategy strategy = readStrategy();
        if (!strategy.show) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The hour window includes the start and excludes the end: with 8 and 22, hour 21 passes
        // and hour 22 is refused. If startHour is not below endHour, every hour is refused.
        if (hour < strategy.startHour || hour >= strategy.endHour) {
            return false;
        }

        String today = todayString();
        String savedDate = prefs.getString(SPLASH_TODAY_DATE_KEY, "");
        // A count stored under an earlier date counts as 0, so the cap resets when the date string
        // changes.
        int todayCount = today.equals(savedDate) ? prefs.getInt(SPLASH_TODAY_COUNT_KEY, 0) : 0;
        // maxPerDay of 0 or less means no cap; with 3, the fourth eligible launch of the day is
        // refused.
        if (strategy.maxPerDay > 0 && todayCount >= strategy.maxPerDay) {
            return false;
        }

        if (type == LaunchType.HOT_START) {
            if (!strategy.showOnHotStart) {
                return false;
            }
            if (strategy.hotStartMinIntervalSeconds > 0) {
                long lastShowTime = prefs.getLong(SPLASH_LAST_SHOW_TIME_KEY, 0);
                long elapsedMs = System.currentTimeMillis() - lastShowTime;
                // A lastShowTime of 0 skips the interval. E.g. a 600 s minimum with the last show
                // 300 s ago gives elapsedMs 300000 < 600000, so the launch is refused.
                if (lastShowTime > 0 && elapsedMs < strategy.hotStartMinIntervalSeconds * 1000L) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Re-read from preferences on each call, so strategy changes apply to the next check.
     */
    private SplashStrategy readStrategy() {
        return SplashStrategy.fromJson(prefs().getString(SPLASH_STRATEGY_KEY, null));
    }

    private SharedPreferences prefs() {
        return activity.getApplicationContext()
                .getSharedPreferences(RN_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Once TTAdSdk.start has succeeded, later flows skip the start call and load at once.
     * Exceptions from init or start are recorded as code -3 and end the flow immediately, without
     * the cold-start minimum delay.
     */
    private void startAdSdk(long token) {
        try {
            initSdkIfNeeded();
            if (sdkStarted) {
                loadAndShowSplashAd(token);
                return;
            }

            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Set even if this flow has already ended, so a later flow can skip start.
                    sdkStarted = true;
                    // SDK callbacks are re-posted to the UI thread so that state changes stay on
                    // one thread, and the token check drops results for a flow that has already
                    // ended.
                    activity.runOnUiThread(() -> {
                        if (token == flowToken && flowActive) {
                            loadAndShowSplashAd(token);
                        }
                    });
                }

                @Override
                public void fail(int code, String message) {
                    activity.runOnUiThread(() -> {
                        if (token == flowToken && flowActive) {
                            recordNoFill(code, message);
                            completeFlow();
                        }
                    });
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "start SDK failed", e);
            recordNoFill(-3, e.getMessage());
            completeFlow();
        }
    }

    /**
     * Initialises the SDK once per coordinator. sdkInitialized is set only after init returns, so
     * an exception leaves it false and the next flow tries again. The privacy switches on the
     * other ad libraries are set before init.
     */
    private synchronized void initSdkIfNeeded() {
        if (sdkInitialized) {
            return;
        }
        // Throws instead of initialising with an empty id; startAdSdk catches this as a -3
        // no-fill.
        if (TextUtils.isEmpty(CSJ_APP_ID)) {
            throw new IllegalStateException("CSJ appId is empty");
        }

        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MobadsPermissionSettings.setPermissionAppList(false);
        MobadsPermissionSettings.setPermissionReadDeviceID(false);

        TTAdConfig config = new TTAdConfig.Builder()
                .appId(CSJ_APP_ID)
                .appName(activity.getString(R.string.app_name))
                .useMediation(true)
                .supportMultiProcess(false)
                .debug(false)
                .customController(createPrivacyController())
                .build();
        TTAdSdk.init(activity.getApplicationContext(), config);
        sdkInitialized = true;
    }

    /**
     * Permission answers handed to the SDK: Wi-Fi state, location and Android ID allowed; app
     * list, external storage writes and phone state refused.
     */
    private TTCustomController createPrivacyController() {
        return new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        // Personalised ads are limited only when the stored value is exactly
                        // "false"; a missing or any other value leaves them on.
                        return "false".equals(prefs().getString("ad_personalized", null));
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }
                };
            }
        };
    }

    /**
     * Hot start inflates and owns a new launch layer stacked on top of content. Cold start reuses
     * the launch_window view already in the activity and never detaches it.
     */
    private void prepareLaunchHost() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ownsLaunchHostView = launchType == LaunchType.HOT_START;
        if (ownsLaunchHostView) {
            launchHostView = LayoutInflater.from(activity)
                    .inflate(R.layout.launch_screen, content, false);
            // 热启动专用启动层全屏铺底，底部安全区由占位视图处理。
            launchHostView.setFitsSystemWindows(false);
            content.addView(launchHostView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            SafeAreaUtil.applyBottomInsetSpacerOnce(
                    launchHostView,
                    launchHostView.findViewById(R.id.launch_bottom_safe_area));
        } else {
            launchHostView = activity.findViewById(R.id.launch_window);
        }
    }

    /**
     * Picks the layout mode from the strategy, then requests the ad only once the content view has
     * a size and safe-area insets.
     */
    private void loadAndShowSplashAd(long token) {
        if (token != flowToken || !flowActive || flowFinished) {
            return;
        }
        try {
            SplashStrategy strategy = readStrategy();
            // A fullScreen strategy hides the branding bar and switches the window to full-screen
            // mode before anything is measured.
            showBottomBranding = !strategy.fullScreen;
            adLoadStartedAtMs = System.currentTimeMillis();
            if (!showBottomBranding) {
                enterFullScreenSplashMode();
            }
            View content = activity.findViewById(android.R.id.content);
            if (content == null) {
                throw new IllegalStateException("window content unavailable");
            }

            // 安全区尚未就绪或布局未完成时，等安全区回调后再请求广告。
            SafeAreaEdgeInsets safeAreaInsets = showBottomBranding
                    ? SafeAreaUtil.getSafeAreaInsets(content) : null;
            if (safeAreaInsets != null && content.getWidth() > 0
                    && !content.getRootView().isLayoutRequested()) {
                requestSplashAd(token, content, safeAreaInsets);
                return;
            }
            // requestSplashAd re-checks the token, so a late callback after the flow ended does
            // nothing. requestLayout and invalidate schedule a new layout pass for the callback to
            // follow.
            SafeAreaUtil.onSafeAreaChangeOnce(content, (fallbackView, insets) ->
                    requestSplashAd(token, fallbackView, insets));
            content.requestLayout();
            content.invalidate();
        } catch (Exception e) {
            Log.e(TAG, "show splash failed", e);
            recordNoFill(-4, e.getMessage());
            completeFlow();
        }
    }

    private void requestSplashAd(long token, View content, SafeAreaEdgeInsets safeAreaInsets) {
        if (token != flowToken || !flowActive || flowFinished) {
            return;
        }
        try {
            // expressWidth/Height 单位是 dp，高度扣除底部安全区和底栏。
            int safeBottom = safeAreaInsets != null ? safeAreaInsets.bottom : 0;
            bottomInsetPx = Math.max(0, safeBottom);
            float densityValue = activity.getResources().getDisplayMetrics().density;
            int brandingReservedPx = showBottomBranding ? dpToPx(80) : 0;
            float widthDp = Math.max(1f, content.getWidth() / densityValue);
            float heightDp = Math.max(
                    1f,
                    (content.getHeight() - bottomInsetPx - brandingReservedPx) / densityValue);
            Log.d(TAG, "request splash express size="
                    + widthDp + "x" + heightDp + "dp, host="
                    + content.getWidth() + "x" + content.getHeight()
                    + "px, bottomInset=" + bottomInsetPx
                    + "px, branding=" + brandingReservedPx + "px");

            // The last argument of loadSplashAd is the SDK's own load timeout, set equal to the
            // startup timeout.
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(CSJ_SPLASH_SLOT_ID)
                    .setExpressViewAcceptedSize(widthDp, heightDp)
                    .build();

            // Load success is ignored, and the ad is shown only from onSplashRenderSuccess. Load
            // and render failures go through finishAfterFailureDelay, while thrown exceptions end
            // the flow at once.
            adNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {
                    // 展示在渲染成功回调中处理。
                }

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    if (token != flowToken || !flowActive) {
                        return;
                    }
                    recordNoFill(
                            error != null ? error.getCode() : -1,
                            error != null ? error.getMsg() : "load fail");
                    finishAfterFailureDelay();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    if (token != flowToken || !flowActive) {
                        return;
                    }
                    // Setting adRendered first disarms the startup timeout check.
                    adRendered = true;
                    splashAd = ad;
                    installAdListener(ad, CSJ_SPLASH_SLOT_ID);
                    try {
                        FrameLayout adContainer = createAdContainer();
                        // Showing runs on a later main-thread pass, after the container is in
                        // place. The check skips the show if the flow ended, or if a close or VIP
                        // tap cleared the ad, in between.
                        adContainer.post(() -> {
                            if (token != flowToken || !flowActive || splashAd != ad) {
                                return;
                            }
                            try {
                                ad.showSplashView(adContainer);
                            } catch (Exception e) {
                                Log.e(TAG, "show splash failed", e);
                                recordNoFill(-4, e.getMessage());
                                completeFlow();
                            }
                        });
                    } catch (Exception e) {
                        recordNoFill(-4, e.getMessage());
                        completeFlow();
                    }
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    if (token != flowToken || !flowActive) {
                        return;
                    }
                    recordNoFill(
                            error != null ? error.getCode() : -1,
                            error != null ? error.getMsg() : "render fail");
                    finishAfterFailureDelay();
                }
            }, LOAD_TIMEOUT_MS);
        } catch (Exception e) {
            Log.e(TAG, "request splash failed", e);
            recordNoFill(-4, e.getMessage());
            completeFlow();
        }
    }

    /**
     * Returns the view the ad draws into and records in adOverlayView what removeOwnedViews must
     * detach; throws if there is no launch layer.
     */
    private FrameLayout createAdContainer() {
        if (!(launchHostView instanceof ViewGroup)) {
            throw new IllegalStateException("launch host unavailable");
        }
        // The pre-declared container becomes adOverlayView, so teardown detaches it from the
        // launch layout.
        if (!showBottomBranding) {
            // 全屏模式复用启动布局中预声明的容器。
            FrameLayout container = launchHostView.findViewById(R.id.splash_container_csj);
            if (container == null) {
                throw new IllegalStateException("full-screen container unavailable");
            }
            container.setVisibility(View.VISIBLE);
            container.setBackgroundColor(Color.WHITE);
            adOverlayView = container;
            return container;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            throw new IllegalStateException("window content unavailable");
        }

        // Branding mode builds a white overlay on top of content, with the ad slot above and a
        // fixed 80 dp bar at the bottom. E.g. with density 3 and a 60 px inset, the bar is 240 px
        // with a 60 px bottom margin and the ad slot gets a 300 px bottom margin.
        FrameLayout parent = new FrameLayout(activity);
        parent.setBackgroundColor(Color.WHITE);

        FrameLayout adSlot = new FrameLayout(activity);
        int brandingHeight = dpToPx(80);
        View bottom = LayoutInflater.from(activity)
                .inflate(R.layout.splash_ad_bottom, parent, false);
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                brandingHeight,
                Gravity.BOTTOM);
        // 底栏停在设备底部安全区之上。
        bottomParams.bottomMargin = bottomInsetPx;
        bottom.setLayoutParams(bottomParams);

        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 广告区为底栏和底部安全区预留空间。
        adParams.bottomMargin = brandingHeight + bottomInsetPx;
        adSlot.setLayoutParams(adParams);

        configureBottomView(bottom);
        // The slot is added before the bar, so the bar draws on top if they overlap.
        parent.addView(adSlot);
        parent.addView(bottom);
        content.addView(parent, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The whole overlay is tracked for removal, but only the inner slot is returned to host
        // the ad.
        adOverlayView = parent;
        return adSlot;
    }

    /**
     * Truncates toward zero: 80 dp at density 2.75 gives 220 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Idempotent. Captures the window's current system-bar state before changing it, so
     * exitFullScreenSplashMode can put it back.
     */
    private void enterFullScreenSplashMode() {
        if (fullScreenModeApplied) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        previousSystemUiVisibility = decorView.getSystemUiVisibility();
        previousNavigationBarColor = window.getNavigationBarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            previousNavigationBarDividerColor = window.getNavigationBarDividerColor();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            previousNavigationBarContrastEnforced = window.isNavigationBarContrastEnforced();
        }
        // Saved so the launch layer's fitsSystemWindows can be restored; false when there is no
        // layer.
        previousLaunchHostFitsSystemWindows = launchHostView != null
                && launchHostView.getFitsSystemWindows();

        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setNavigationBarDividerColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }

        // 只隐藏导航栏，底部手势可临时唤出；布局按稳定的 WindowInsets 计算。
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // 全屏开屏需要贴住原生启动层的底边，不再吸收系统栏区域。
        if (launchHostView != null) {
            launchHostView.setFitsSystemWindows(false);
        }
        fullScreenModeApplied = true;
    }

    /**
     * Runs on every teardown through removeOwnedViews; does nothing if full-screen mode was never
     * entered.
     */
    private void exitFullScreenSplashMode() {
        if (!fullScreenModeApplied) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(previousSystemUiVisibility);
        window.setNavigationBarColor(previousNavigationBarColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setNavigationBarDividerColor(previousNavigationBarDividerColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(previousNavigationBarContrastEnforced);
        }
        if (launchHostView != null) {
            launchHostView.setFitsSystemWindows(previousLaunchHostFitsSystemWindows);
        }
        fullScreenModeApplied = false;
    }

    /**
     * Chinese locales get one name font and all others another. Any asset failure is logged and
     * the default typeface stays. The VIP button is added only when the layout contains
     * fl_ad_buttons.
     */
    private void configureBottomView(View bottom) {
        TextView tvAppName = bottom.findViewById(R.id.tv_app_name);
        TextView tvSlogan = bottom.findViewById(R.id.tv_app_slogan);
        try {
            String language = Locale.getDefault().getLanguage();
            String nameFont = "zh".equals(language)
                    ? "fonts/AlibabaPuHuiTi-Medium.ttf"
                    : "fonts/CBT2-Medium.ttf";
            if (tvAppName != null) {
                tvAppName.setTypeface(
                        Typeface.createFromAsset(activity.getAssets(), nameFont));
            }
            if (tvSlogan != null) {
                tvSlogan.setTypeface(Typeface.createFromAsset(
                        activity.getAssets(), "fonts/CBT2-Regular.ttf"));
            }
        } catch (Exception e) {
            Log.w(TAG, "custom splash font unavailable", e);
        }

        FrameLayout buttons = bottom.findViewById(R.id.fl_ad_buttons);
        if (buttons != null) {
            addVipButton(buttons);
        }
    }

    /**
     * Builds the pill-shaped button in code: 10 dp side padding, 25 dp tall, 12 sp text.
     */
    private void addVipButton(FrameLayout buttons) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView vipBtn = new TextView(activity);
        vipBtn.setText(R.string.vip_remove_ad);
        vipBtn.setTextColor(Color.WHITE);
        vipBtn.setTextSize(12);
        vipBtn.setGravity(Gravity.CENTER);
        int sidePadding = (int) (10 * density);
        vipBtn.setPadding(sidePadding, 0, sidePadding, 0);
        vipBtn.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        (int) (25 * density)));

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF9E9E9E);
        bg.setCornerRadius(100f);
        vipBtn.setBackground(bg);

        try {
            String language = Locale.getDefault().getLanguage();
            String font = "zh".equals(language)
                    ? "fonts/AlibabaPuHuiTi-Regular.ttf"
                    : "fonts/CBT2-Medium.ttf";
            vipBtn.setTypeface(Typeface.createFromAsset(activity.getAssets(), font));
        } catch (Exception e) {
            Log.w(TAG, "VIP font unavailable", e);
        }
        // A tap ends the flow through onVipClick.
        vipBtn.setOnClickListener(v -> onVipClick());
        buttons.addView(vipBtn);
    }

    private void installAdListener(CSJSplashAd ad, String slotId) {
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd shownAd) {
                // The daily count and last show time are updated on exposure, not on load, so only
                // ads that actually appeared count toward the cap and interval.
                incrementTodaySplashCount();
                SplashAdEventManager.getInstance().recordEvent("splash_ad_exposed",
                        new HashMap<String, Object>() {{
                            put("provider", "csj");
                            put("slotId", slotId);
                            put("launchType",
                                    launchType.name().toLowerCase(Locale.US));
                        }});
                // ECPM is logged only when the mediation manager reports it.
                if (ad.getMediationManager() != null
                        && ad.getMediationManager().getShowEcpm() != null) {
                    MediationAdEcpmInfo ecpm =
                            ad.getMediationManager().getShowEcpm();
                    Log.d(TAG, "ecpm=" + ecpm.getEcpm()
                            + " adn=" + ecpm.getSdkName());
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd clickedAd) {
                // Focus tracking is reset and the listener started right away, so a focus loss
                // after the click is seen even before the close arrives.
                adClicked = true;
                hostWindowLostFocusAfterClick = false;
                hostWindowRegainedFocusAfterClick = false;
                observeHostWindowFocus();
                SplashAdEventManager.getInstance().recordEvent("splash_ad_clicked",
                        new HashMap<String, Object>() {{
                            put("provider", "csj");
                            put("slotId", slotId);
                        }});
            }

            @Override
            public void onSplashAdClose(CSJSplashAd closedAd, int closeType) {
                SplashAdEventManager.getInstance().recordEvent("splash_ad_dismissed",
                        new HashMap<String, Object>() {{
                            put("clicked", adClicked);
                            put("provider", "csj");
                            put("closeType", closeType);
                        }});
                // A clicked ad waits for the user to come back to the host window before
                // finishing; an unclicked one finishes at once.
                splashAd = null;
                if (adClicked) {
                    waitForHostWindowFocus();
                } else {
                    completeFlow();
                }
            }
        });
    }

    /**
     * Stamps the last show time but not the daily count, which restarts the hot-start interval,
     * then ends the flow and removes the overlay holding the ad.
     */
    private void onVipClick() {
        SplashAdEventManager.getInstance().recordEvent("splash_ad_vip_click",
                new HashMap<String, Object>() {{
                    put("provider", "csj");
                }});
        prefs().edit()
                .putLong(SPLASH_LAST_SHOW_TIME_KEY, System.currentTimeMillis())
                .apply();
        splashAd = null;
        completeFlow();
    }

    /**
     * Delay is measured from adLoadStartedAtMs, not from startFlow. For example, a cold-start
     * failure 1200 ms after the load began waits 1800 ms more, and a failure after 3500 ms waits 0
     * ms. Hot start always finishes at once. The startup timeout is dropped, since the failure is
     * already recorded.
     */
    private void finishAfterFailureDelay() {
        // This also clears any other pending posts on the handler, such as the click fallback.
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - adLoadStartedAtMs;
        long delay = launchType == LaunchType.COLD_START
                ? Math.max(0, COLD_MIN_SPLASH_MS - elapsed) : 0L;
        handler.postDelayed(this::completeFlow, delay);
    }

    /**
     * Codes: -1 missing SDK error object, -2 startup timeout, -3 SDK init or start failure, -4
     * request or show exception; any other value is the SDK's own code.
     */
    private void recordNoFill(int code, String message) {
        SplashAdEventManager.getInstance().recordEvent("splash_ad_no_fill",
                new HashMap<String, Object>() {{
                    put("errorCode", code);
                    put("errorMsg", message == null ? "" : message);
                    put("provider", "csj");
                    put("launchType", launchType != null
                            ? launchType.name().toLowerCase(Locale.US) : "unknown");
                }});
    }

    /**
     * Called when a clicked ad closes. If the user has already returned, finish now. Otherwise the
     * focus listener finishes on return, and after AD_CLICK_FALLBACK_MS the flow ends anyway if
     * the activity has focus then; if it has none then, only the listener can end the flow.
     */
    private void waitForHostWindowFocus() {
        pendingClickedFinish = true;
        if (hostWindowRegainedFocusAfterClick) {
            completeFlow();
            return;
        }
        observeHostWindowFocus();
        handler.postDelayed(() -> {
            if (pendingClickedFinish && activity.hasWindowFocus()) {
                completeFlow();
            }
        }, AD_CLICK_FALLBACK_MS);
    }

    /**
     * A ViewTreeObserver that is no longer alive throws on use, so registration is skipped then,
     * and a later call can try again.
     */
    private void observeHostWindowFocus() {
        if (windowFocusListenerRegistered) {
            return;
        }
        ViewTreeObserver observer =
                activity.getWindow().getDecorView().getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnWindowFocusChangeListener(windowFocusListener);
            windowFocusListenerRegistered = true;
        }
    }

    /**
     * The flag is cleared even when the observer is no longer alive, so a later flow can register
     * again.
     */
    private void removeWindowFocusListener() {
        if (!windowFocusListenerRegistered) {
            return;
        }
        ViewTreeObserver observer =
                activity.getWindow().getDecorView().getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnWindowFocusChangeListener(windowFocusListener);
        }
        windowFocusListenerRegistered = false;
    }

    /**
     * Single exit for an active flow. The flags are set first so that repeated calls return early.
     * It cancels the timeout and fallback posts, restores the window and removes views before
     * running the completion, so the callback sees the final view state.
     */
    private void completeFlow() {
        if (!flowActive || flowFinished) {
            return;
        }
        flowFinished = true;
        flowActive = false;
        pendingClickedFinish = false;
        removeWindowFocusListener();
        handler.removeCallbacksAndMessages(null);
        removeOwnedViews();
        Runnable callback = completion;
        completion = null;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Restores the window mode first, then detaches the overlay and, for hot start only, the
     * launch layer. The cold-start launch_window view stays attached; only the reference is
     * dropped.
     */
    private void removeOwnedViews() {
        exitFullScreenSplashMode();
        if (adOverlayView != null && adOverlayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adOverlayView.getParent()).removeView(adOverlayView);
        }
        if (ownsLaunchHostView && launchHostView != null
                && launchHostView.getParent() instanceof ViewGroup) {
            ((ViewGroup) launchHostView.getParent()).removeView(launchHostView);
        }
        launchHostView = null;
        adOverlayView = null;
        ownsLaunchHostView = false;
        bottomInsetPx = 0;
    }

    /**
     * Writes the date, count and time in one apply; a different stored date restarts the count at
     * 1.
     */
    private void incrementTodaySplashCount() {
        SharedPreferences prefs = prefs();
        String today = todayString();
        String savedDate = prefs.getString(SPLASH_TODAY_DATE_KEY, "");
        int todayCount = today.equals(savedDate)
                ? prefs.getInt(SPLASH_TODAY_COUNT_KEY, 0) : 0;
        prefs.edit()
                .putString(SPLASH_TODAY_DATE_KEY, today)
                .putInt(SPLASH_TODAY_COUNT_KEY, todayCount + 1)
                .putLong(SPLASH_LAST_SHOW_TIME_KEY, System.currentTimeMillis())
                .apply();
    }

    /**
     * Uses the default locale and time zone, so the day boundary follows the device clock.
     */
    private String todayString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    /**
     * Bumps flowToken so every pending SDK or handler callback sees a stale token, then ends the
     * flow without running the completion.
     */
    public void destroy() {
        flowToken++;
        handler.removeCallbacksAndMessages(null);
        flowActive = false;
        flowFinished = true;
        completion = null;
        splashAd = null;
        pendingClickedFinish = false;
        removeWindowFocusListener();
        removeOwnedViews();
    }
}

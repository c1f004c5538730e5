/*
 * Hosts the React Native component "DrinkWater" and drives the splash-ad coordinator from the
 * activity lifecycle. onCreate lays launch_screen over the content until the cold-start flow calls
 * back to remove it. onStop stamps when the activity left the screen, and onRestart turns the gap
 * into whole seconds for the hot-start checks. The coordinator is created in onCreate and used by
 * the later callbacks, so they rely on onCreate having run first.
 */
package com.dorsafen.drinkwater;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsafen.drinkwater.splash.SplashAdCoordinator;
import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

    private SplashAdCoordinator splashAdCoordinator;
    /**
     * Elapsed-realtime stamp set in onStop; this clock is monotonic, so wall-clock changes cannot
     * distort the background gap.
     */
    private long backgroundSince;

    @Override
    protected String getMainComponentName() {
        return "DrinkWater";
    }

    /** launch_screen covers the JS screen until the cold-start splash flow ends. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // Inflated without attaching, then added after super.onCreate, so it is drawn above the
        // views already in the content frame.
        View launchWindow = LayoutInflater.from(this).inflate(R.layout.launch_screen, content, false);
        content.addView(launchWindow);
        splashAdCoordinator = new SplashAdCoordinator(this);
        splashAdCoordinator.startColdStartFlow(() -> content.removeView(launchWindow));
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundSince = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Integer division truncates: 59999 ms in the background gives 59 seconds.
        long backgroundSeconds = (SystemClock.elapsedRealtime() - backgroundSince) / 1000;
        splashAdCoordinator.prepareHotStartHost(backgroundSeconds);
        splashAdCoordinator.maybeStartHotStartFlow(backgroundSeconds);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest intent rather than
        // the launch intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        splashAdCoordinator.destroy();
        super.onDestroy();
    }
}

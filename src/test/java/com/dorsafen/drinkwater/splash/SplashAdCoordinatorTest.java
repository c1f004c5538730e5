/*
 * Tests the splash ad that MainActivity shows over its launch layer, both on a cold start and on a
 * return from the background. Each test writes a JSON strategy into the "react-native"
 * SharedPreferences and starts MainActivity. It then checks whether launch_window and the 广告 label
 * are on screen, and which counters and event names the app stored in that same file.
 * TTAdSdk.noFill is a static switch set only by the no-fill test; setUp and tearDown reset it so
 * it never carries into another test.
 */
package com.dorsafen.drinkwater.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorsafen.drinkwater.MainActivity;
import com.dorsafen.drinkwater.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashAdCoordinatorTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("react-native", Context.MODE_PRIVATE);
        TTAdSdk.noFill = false;
    }

    @After
    public void tearDown() {
        TTAdSdk.noFill = false;
    }

    private void strategy(String json) {
        // commit() writes synchronously, so the strategy is stored before the activity that reads
        // it is built.
        prefs.edit().putString("ad_splash_strategy", json).commit();
    }

    private static ActivityController<MainActivity> coldStart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs 100 ms of posted main-looper work, so the flow's first steps have happened before
        // any assertion.
        idle(100);
        return controller;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static View withText(View view, String text) {
        // Only a shown TextView with exactly this text matches. contentEquals compares by
        // characters, so a Spanned text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private String events() {
        return prefs.getString("ad_splash_events", "");
    }

    @Test
    public void coldStartShowsTheAdWithBrandingAndClosingItUncoversMain() {
        strategy("{\"show\":true}");
        MainActivity main = coldStart().get();
        assertNotNull(main.findViewById(R.id.launch_window));
        assertNotNull(withText(screen(main), "广告"));
        assertNotNull(main.findViewById(R.id.tv_app_name));
        assertNotNull(withText(screen(main), main.getString(R.string.vip_remove_ad)));

        // Tapping 跳过 must remove the launch layer, count one display for today, and record both
        // the exposure and the dismissal events.
        withText(screen(main), "跳过").performClick();
        assertNull(main.findViewById(R.id.launch_window));
        assertNull(withText(screen(main), "广告"));
        assertEquals(1, prefs.getInt("ad_splash_today_count", 0));
        assertTrue(events().contains("splash_ad_exposed"));
        assertTrue(events().contains("splash_ad_dismissed"));
    }

    @Test
    public void vipButtonUncoversMainWithoutCounting() {
        strategy("{\"show\":true}");
        MainActivity main = coldStart().get();
        // The cold start has already counted its display. Removing that count shows that the VIP
        // button adds none, while ad_last_show_time must still be set.
        prefs.edit().remove("ad_splash_today_count").commit();
        withText(screen(main), main.getString(R.string.vip_remove_ad)).performClick();
        assertNull(main.findViewById(R.id.launch_window));
        assertEquals(0, prefs.getInt("ad_splash_today_count", 0));
        assertTrue(prefs.getLong("ad_last_show_time", 0) > 0);
        assertTrue(events().contains("splash_ad_vip_click"));
    }

    @Test
    public void gatesSendColdStartStraightToMain() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        // The window case uses the next hour. At 10:xx it is 11 to 12, and at 23:xx it is (23 + 1)
        // % 24 = 0 to 1, so the current hour is never inside it. The null entry removes the key,
        // because putString with null acts as remove.
        String[] refusing = {"{\"show\":false}", "not json", null,
                "{\"show\":true,\"startHour\":" + (hour + 1) % 24 + ",\"endHour\":" + ((hour + 1) % 24 + 1) + "}",
                "{\"show\":true,\"maxPerDay\":2}"};
        // Today's count of 2 already meets maxPerDay 2; each other entry refuses for its own
        // reason.
        prefs.edit().putString("ad_splash_today_date", today).putInt("ad_splash_today_count", 2).commit();
        for (String json : refusing) {
            strategy(json);
            MainActivity main = coldStart().get();
            assertNull(json, main.findViewById(R.id.launch_window));
            assertNull(json, withText(screen(main), "广告"));
        }
        // Once the stored date is not today, the count of 2 no longer applies. The strategy still
        // stored is the last refusing one, maxPerDay 2, and now the ad is expected.
        prefs.edit().putString("ad_splash_today_date", "19700101").commit();
        assertNotNull("a count from another day is not today's", withText(screen(coldStart().get()), "广告"));
        strategy("{\"show\":true}");
        // remove_splash_ad stored as the string "true" must keep even an allowing strategy from
        // showing the layer.
        prefs.edit().putString("remove_splash_ad", "true").commit();
        assertNull(coldStart().get().findViewById(R.id.launch_window));
    }

    @Test
    public void noFillOnColdStartKeepsTheLaunchLayerForThreeSeconds() {
        strategy("{\"show\":true}");
        TTAdSdk.noFill = true;
        MainActivity main = coldStart().get();
        // With coldStart's 100 ms this makes 2.8 s, so the layer must still be there; 300 ms more
        // makes 3.1 s, and by then it must be gone.
        idle(2700);
        assertNotNull(main.findViewById(R.id.launch_window));
        idle(300);
        assertNull(main.findViewById(R.id.launch_window));
        assertTrue(events().contains("splash_ad_no_fill"));
    }

    @Test
    public void returnAfterEnoughSecondsInTheBackgroundShowsTheFlowAgain() {
        strategy("{\"show\":true,\"hotStartMinBackgroundSeconds\":60}");
        ActivityController<MainActivity> controller = coldStart();
        withText(screen(controller.get()), "跳过").performClick();

        controller.pause().stop();
        // 59 s in the background is under the 60 s threshold, so the return shows no ad.
        idle(59_000);
        controller.restart().resume();
        idle(100);
        assertNull(withText(screen(controller.get()), "广告"));

        controller.pause().stop();
        // 60 s reaches the threshold, so the ad shows again.
        idle(60_000);
        controller.restart().resume();
        idle(100);
        assertNotNull(withText(screen(controller.get()), "广告"));
        withText(screen(controller.get()), "跳过").performClick();
        assertNull(withText(screen(controller.get()), "广告"));
        assertNull(controller.get().findViewById(R.id.launch_window));
        // One display from the cold start plus one from the return makes 2.
        assertEquals(2, prefs.getInt("ad_splash_today_count", 0));
    }
}

package com.dorsafen.drinkwater.splash;

import android.util.Log;

import com.google.gson.Gson;

/** The splash-ad strategy that the JS side stores as JSON under ad_splash_strategy. */
public final class SplashStrategy {

    /**
     * Defaults, used for a missing field and for null or unreadable JSON: no splash ad until the
     * JS side turns it on; when on, every hour of the day, no daily cap, hot starts after 30 s in
     * the background with no minimum interval, and the bottom branding bar.
     */
    public boolean show = false;
    public int startHour = 0;
    public int endHour = 24;
    public int maxPerDay = 0;
    public boolean showOnHotStart = true;
    public long hotStartMinIntervalSeconds = 0;
    public long hotStartMinBackgroundSeconds = 30;
    public boolean fullScreen = false;

    public static SplashStrategy fromJson(String json) {
        try {
            SplashStrategy strategy = new Gson().fromJson(json, SplashStrategy.class);
            if (strategy != null) {
                return strategy;
            }
        } catch (RuntimeException e) {
            Log.w("SplashStrategy", "unreadable strategy", e);
        }
        return new SplashStrategy();
    }
}

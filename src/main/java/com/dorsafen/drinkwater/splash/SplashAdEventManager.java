/*
 * A process-wide singleton appends splash-ad events to a JSON array kept in shared preferences,
 * for the JS side to read. init must run first to supply the context; until then recordEvent does
 * nothing. Each record reads the whole array, adds one entry and writes the array back.
 */
package com.dorsafen.drinkwater.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Keeps the splash-ad events for the JS side: a JSON array of {name, params, time} stored as a
 * string under ad_splash_events in the react-native preferences.
 */
public final class SplashAdEventManager {

    private static final String RN_PREFS = "react-native";
    private static final String EVENTS_KEY = "ad_splash_events";
    private static final SplashAdEventManager INSTANCE = new SplashAdEventManager();

    private Context appContext;

    public static SplashAdEventManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held past its life.
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads' read-append-write cycles cannot interleave and lose an entry.
     */
    public synchronized void recordEvent(String name, Map<String, Object> params) {
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs =
                appContext.getSharedPreferences(RN_PREFS, Context.MODE_PRIVATE);
        // A missing key starts from an empty array, so the first event stores a one-element array.
        JsonArray events = JsonParser.parseString(prefs.getString(EVENTS_KEY, "[]")).getAsJsonArray();
        JsonObject event = new JsonObject();
        event.addProperty("name", name);
        event.add("params", new Gson().toJsonTree(params));
        event.addProperty("time", System.currentTimeMillis());
        events.add(event);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(EVENTS_KEY, events.toString()).apply();
    }
}

/*
 * Wraps a private SharedPreferences file as a simple string-to-string store. fromContext opens the
 * file each time it is called. The write methods commit synchronously, so a value is on disk
 * before store or remove returns. NotifyService and BootEventReceiver share it through one
 * settings key.
 */
package com.dorsafen.wear_engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value storage in our App's sharedPreferences
 */
public class NotificationStorage {

    /**
     * Name of the SharedPreferences file; every instance made by fromContext reads and writes this
     * same file.
     */
    private static final String PREFERENCES_KEY =
            "wear_engine_notification";
    private final SharedPreferences sharedPreferences;

    public static NotificationStorage fromContext(Context context) {
        return new NotificationStorage(
                context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
        );
    }

    private NotificationStorage(
            SharedPreferences sharedPreferences // SharedPreferences 对象
    ) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * commit writes synchronously on the calling thread, so a following getByKey sees the new
     * value.
     */
    public void store(String key, String value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Every value is cast to String, as store saved it. A non-string value throws
     * ClassCastException.
     */
    public Map<String, String> getAll() {
        Map<String, String> result = new HashMap<>();
        Map<String, ?> entries = this.sharedPreferences.getAll();

        for(Map.Entry<String, ?> entry: entries.entrySet()) {
            result.put(
                    entry.getKey(),
                    (String) entry.getValue()
            );
        }
        return result;
    }

    /**
     * Returns null when the key is absent. SharedPreferences.getString throws ClassCastException
     * if a non-string value sits under the key.
     */
    public String getByKey(String key) {
        return this.sharedPreferences.getString(key, null);
    }

    /**
     * Removing an absent key leaves the file unchanged.
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();

        editor.remove(key);
        editor.commit();
    }
}

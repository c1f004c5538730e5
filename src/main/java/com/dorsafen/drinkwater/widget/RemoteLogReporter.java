/*
 * Sends widget usage events to a remote HTTP endpoint, tagged with a per-install UUID that is held
 * in a static field and persisted in shared preferences. log hands each event to a new background
 * thread, which form-encodes userUUID, action and args through buildParameters and POSTs them in
 * post. loadUUID needs to run before logging, because log sends whatever uuid holds when its
 * thread runs, which is the empty string until a value is loaded or saved.
 */
package com.dorsafen.drinkwater.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.react.common.StandardCharsets;
import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RemoteLogReporter {
    /**
     * The empty string means no UUID has been loaded yet; volatile lets the logging threads see a
     * value set on another thread.
     */
    private volatile static String uuid = "";

    /**
     * Returns at once, and network failures are only logged on the worker thread.
     */
    public static void log(final String action, final String args) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RemoteLogReporter.post(new HashMap<String, String>() {{
                        put("userUUID", uuid);
                        put("action", action);
                        put("args", args);
                    }});
                } catch (Exception e) {
                    Log.e("Widget", "http error", e);
                }
            }
        }).start();
    }

    private static void post(HashMap<String, String> parameters) throws Exception {
        byte[] postData = buildParameters(parameters).getBytes(StandardCharsets.UTF_8);
        int postDataLength = postData.length;
        // The system property remote.log.url overrides the built-in endpoint.
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("remote.log.url", "https://logs.example/api/drink/saveUserAction")).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
            conn.setUseCaches(false);
            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(postData);
            }
            // The response lines are joined without separators and only logged; the caller gets no
            // result.
            try (DataInputStream in = new DataInputStream(conn.getInputStream())) {
                String line;
                StringBuilder stringBuilder = new StringBuilder();
                while ((line = in.readLine()) != null) {
                    stringBuilder.append(line);
                }
                Log.d("Widget", "[remote log] " + buildParameters(parameters) + " " + stringBuilder.toString());
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Joins URL-encoded pairs with "&", so action "open widget" becomes action=open+widget; the
     * pair order follows HashMap iteration and is not fixed.
     */
    private static String buildParameters(HashMap<String, String> parameters) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (first) first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(parameter.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
        }
        return result.toString();
    }


    /**
     * Synchronized with saveUUID so the two can't interleave. Once a value is held, the preference
     * is not read again. The stored form is JSON-encoded and is decoded here; the first run
     * generates and stores a random UUID, and holds it decoded as later runs do.
     */
    public synchronized static void loadUUID(Context context) {
        if (!"".equals(uuid)) return;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DrinkWaterHelper.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            String data = sharedPreferences.getString(DrinkWaterHelper.UUID_KEY, null);
            if(data != null) {
                uuid = new Gson().fromJson(data, String.class);
            } else {
                saveUUID(context, new Gson().toJson(UUID.randomUUID().toString()));
                uuid = new Gson().fromJson(uuid, String.class);
            }
        } catch (Exception e) {
            Log.e("Widget", "loadUUID error", e);
        }
    }

    /**
     * The value is kept exactly as given, both in the field and in preferences; since loadUUID
     * decodes the preference through Gson, the stored form is a JSON string literal. Saving an
     * unchanged value does nothing.
     */
    public synchronized static void saveUUID(Context context, String uuid) {
        if (RemoteLogReporter.uuid.equals(uuid)) return;
        RemoteLogReporter.uuid = uuid;
        Log.d("Widget", "uuid: " + uuid);
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DrinkWaterHelper.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // apply() writes the preference in the background without reporting failure.
            edit.putString(DrinkWaterHelper.UUID_KEY, uuid);
            edit.apply();
        } catch (Exception e) {
            Log.e("Widget", "saveUUID error", e);
        }
    }
}

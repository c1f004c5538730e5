/*
 * Writes SDK log lines to Android logcat under one shared tag, prefixing each message with a
 * bracketed sub-tag when one is given. Debug output is gated by a flag read once, when the class
 * loads, from a boolean system property.
 */
package com.heytap.wearable.oms.core;

import android.text.TextUtils;
import android.util.Log;

public final class OmsLog {
    /**
     * Evaluated only once, during class initialization, so later changes to the property are not
     * seen by this class.
     */
    private static boolean debugEnabled = loadDebugFlag();

    public static void logInit() {
        Log.i("Oms-SDK.", formatMessage("WearableApiManager", "init(), branch = wrom_stable_pub_wos2.0, commit = b0a4b209"));
    }

    /**
     * Reaches the hidden SystemProperties API by reflection; any exception is logged and leaves
     * the flag false.
     */
    private static boolean loadDebugFlag() {
        boolean enabled = false;
        try {
            enabled = (Boolean) Class.forName("android.os.SystemProperties").getMethod("getBoolean", new Class[]{String.class, Boolean.TYPE}).invoke(null, new Object[]{"persist.sys.assert.panic", Boolean.valueOf(false)});
        } catch (Exception e) {
            Log.e("Oms-SDK.", "isDebugEnabled e: " + e.getMessage());
        }
        return enabled;
    }

    public static void logError(final String tag, final String msg) {
        Log.e("Oms-SDK.", formatMessage(tag, msg));
    }

    private static String formatMessage(final String tag, final String msg) {
        // Example: tag "Api" and msg "start" give "[Api]start" with no space; a null or empty tag
        // returns msg unchanged.
        return TextUtils.isEmpty(tag) ? msg : "[" + tag + "]" + msg;
    }

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d("Oms-SDK.", formatMessage(tag, msg));
        }
    }
}

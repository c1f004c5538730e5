/*
 * Thin wrappers over android.util.Log at debug, info, warn and error levels, all under the
 * DeviceRpcSdk tag so the SDK's output can be filtered together.
 */
package com.vivo.health.deviceRpcSdk;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public class RpcLogger {
    private static final String TAG = "DeviceRpcSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

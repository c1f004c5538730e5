/*
 * Logs a fixed SDK version and build string; both init methods call it.
 */
package com.vivo.health.deviceRpcSdk;

public class SdkVersion {

    public static void logVersion() {
        RpcLogger.i("RpcSdk version: gce78f27\nBUILD_FINGER_PRINT:os:windows 10 hostname:build-host.example buildDate:2025_01_20_17_40_29");
    }
}

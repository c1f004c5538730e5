/*
 * Implements WristClient by delegating wrist-detection queries and listener registration to
 * McuSensorBridge once the device reports the watch feature. Each operation throws a
 * RuntimeException on devices without PackageManager.FEATURE_WATCH. Construction builds an
 * ApiClient from this instance and initialises the bridge with that client's context. Registration
 * passes the ApiClient's looper, so listener callbacks run on it.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import android.content.pm.PackageManager
import com.heytap.wearable.oms.WristClient

class WristClientImpl(context: Context, clientSettings: ApiClient.ClientSettings) : WristClient() {

    override val requestWristDetectionResult: Boolean get() {
        OmsLog.logDebug(apiClient.name, "getRequestWristDetectionResult()")
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient getRequestWristDetectionResult only support wear!")
        }
        return McuSensorBridge.requestWristDetection()
    }

    override fun registerWristDetectionListener(onWristDetectionListener2: OnWristDetectionListener2): Boolean {
        OmsLog.logDebug(apiClient.name, "registerWristDetectionListener()")
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient registerWristDetectionListener only support wear!")
        }
        return McuSensorBridge.registerWristDetectionListener(apiClient.looper, onWristDetectionListener2)
    }

    override fun unregisterWristDetectionListener(onWristDetectionListener2: OnWristDetectionListener2) {
        OmsLog.logDebug(apiClient.name, "unregisterWristDetectionListener()")
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient unregisterWristDetectionListener only support wear!")
        }
        McuSensorBridge.unregisterWristDetectionListener(onWristDetectionListener2)
    }

    private val apiClient: ApiClient

    init {
        // Passing this lets ApiClient take its log name from WristClient, the superclass; this
        // must run before the bridge init, which reads the client's context.
        this.apiClient = ApiClient(context, clientSettings, this)
        McuSensorBridge.init(apiClient.context)
    }


}

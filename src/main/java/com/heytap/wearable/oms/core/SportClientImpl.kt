/*
 * Implements SportClient for watches. Live data listeners are routed to McuSensorBridge, and
 * one-shot queries go through ApiClient.sendRequest. Creating an instance runs
 * McuSensorBridge.init, so the MCU managers are set up before any listener call. Every method
 * except flushDailyActivityData first checks FEATURE_WATCH and throws RuntimeException on other
 * devices. Each query gives sendRequest two builders. The first calls the service and turns a null
 * reply into an empty result with OMS_SELF_VERSION_TOO_LOW. The second builds an empty result that
 * carries the failure status it receives.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.app.wear.McuManager
import android.content.Context
import android.content.pm.PackageManager
import com.heytap.wearable.oms.Proto
import com.heytap.wearable.oms.SportClient
import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.internal.DailyHealthDataListParcelable
import com.heytap.wearable.oms.internal.DailyHealthDataParcelable
import com.heytap.wearable.oms.internal.EcgDataParcelable
import com.heytap.wearable.oms.internal.HeartRateParcelable
import com.heytap.wearable.oms.internal.SportSleepDataParcelable
import com.heytap.wearable.oms.DailyHealthDataList
import com.heytap.wearable.oms.ElectorData
import com.heytap.wearable.oms.HeartRateData
import com.heytap.wearable.oms.SportSleepData
import java.util.ArrayList

internal class SportClientImpl(context: Context, clientSettings: ApiClient.ClientSettings) : SportClient() {

    /**
     * ApiClient receives this instance as its third argument. Its context, looper and name are
     * used by every method below.
     */
    private val apiClient = ApiClient(context, clientSettings, this)

    init {
        McuSensorBridge.init(apiClient.context)
    }

    override fun addDailyActivityListener(onDailyActivityChangedListener: SportClient.OnDailyActivityChangedListener) {
        OmsLog.logDebug(this.apiClient.name, "addDailyActivityListener()")
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient addDailyActivityListener only support wear!")
        } else {
            // The ApiClient looper goes to the bridge, which gives it to the wrapper it creates
            // for this listener.
            return McuSensorBridge.registerDailyActivityListener(this.apiClient.looper, onDailyActivityChangedListener)
        }
    }

    override fun addHeartRateListener(onHeartRateChangedListener2: SportClient.OnHeartRateChangedListener2, interval: Int) {
        OmsLog.logDebug(this.apiClient.name, "addHeartRateListener()")
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient addHeartRateListener only support wear!")
        } else if (interval <= 0) {
            throw IllegalArgumentException("interval must great then zero")
        } else {
            return McuSensorBridge.registerHeartRateListener(this.apiClient.looper, onHeartRateChangedListener2, interval)
        }
    }

    override fun flushDailyActivityData() {
        // Uses a fixed log tag and skips the FEATURE_WATCH check, then sends the same
        // HealthTotalRequest that registerDailyActivityListener sends.
        OmsLog.logDebug( "SportClientImpl", "flushDailyActivityData")
        val req = Proto.HealthTotalRequest.newBuilder().build()
        McuManager.getInstance().sendMessageToMcu(
            320,
            req.toByteArray()
        )
    }

    override fun getDailyActivityDetailData(startTime: Int, endTime: Int): PendingResult<DailyHealthDataList> {
        OmsLog.logDebug(this.apiClient.name, "getDailyActivityDetailData(), startTime = " + startTime + ", endTime = " + endTime)
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient getDailyActivityDetailData only support wear!")
        } else if (startTime >= endTime) {
            throw RuntimeException("SportClient querySleepData startTime must earlier than endTime!")
        } else {
            return this.apiClient.sendRequest({ context, _, service ->
                OmsLog.logDebug(apiClient.name, "doExecute()  getDailyActivityDetailData")
                // The package name comes from the context that sendRequest supplies to this
                // builder.
                service.getDailyHealthData(context.packageName, startTime, endTime)
                    ?: DailyHealthDataListParcelable(ArrayList<DailyHealthDataParcelable>(), Status(CommonStatusCodes.OMS_SELF_VERSION_TOO_LOW))
            }, { _, status ->
                OmsLog.logDebug(apiClient.name, "createFailedResult(), status =" + status.statusMessage)
                // A failed request still returns a non-null, empty list, so callers tell the two
                // cases apart only by its status.
                DailyHealthDataListParcelable(ArrayList<DailyHealthDataParcelable>(), status)
            }, false)
        }
    }

    override fun getRecentlyHeartRate(): PendingResult<HeartRateData> {
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient getRecentlyHeartRate only support wear!")
        } else {
            return this.apiClient.sendRequest({ _, _, service ->
                OmsLog.logDebug(apiClient.name, "doExecute()")
                // Zeros fill both numeric fields when the service returns null; the failure
                // builder below does the same.
                service.recentlyHeartRate ?: HeartRateParcelable(0, 0, Status(CommonStatusCodes.OMS_SELF_VERSION_TOO_LOW))
            }, { _, status ->
                OmsLog.logDebug(apiClient.name, "createFailedResult(), status = " + status.statusMessage)
                HeartRateParcelable(0, 0, status)
            }, false)
        }
    }

    override fun queryEcgData(): PendingResult<ElectorData> {
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient queryEcgData only support wear!")
        } else {
            return this.apiClient.sendRequest({ _, _, service ->
                OmsLog.logDebug(apiClient.name, "doExecute()  queryEcgData")
                // Both fallbacks build an ECG record from an empty string, zeros and two nulls,
                // and differ only in their status.
                service.queryEcgData()
                    ?: EcgDataParcelable("", 0, 0, 0, 0, 0, 0, 0f, null, null, Status(CommonStatusCodes.OMS_SELF_VERSION_TOO_LOW))
            }, { _, status ->
                OmsLog.logDebug(apiClient.name, "createFailedResult(), status =" + status.statusMessage)
                EcgDataParcelable("", 0, 0, 0, 0, 0, 0, 0f, null, null, status)
            }, false)
        }
    }

    override fun querySleepData(startTime: Int, endTime: Int): PendingResult<SportSleepData> {
        OmsLog.logDebug(this.apiClient.name, "querySleepData(), startTime = $startTime, endTime = $endTime")
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient querySleepData only support wear!")
        } else if (startTime >= endTime) {
            throw RuntimeException("SportClient querySleepData startTime must earlier than endTime!")
        } else {
            return this.apiClient.sendRequest({ context, _, service ->
                OmsLog.logDebug(apiClient.name, "doExecute()")
                service.querySleepData(context.packageName, startTime, endTime)
                    ?: SportSleepDataParcelable(startTime, null, Status(CommonStatusCodes.OMS_SELF_VERSION_TOO_LOW))
            }, { _, status: Status ->
                OmsLog.logDebug(apiClient.name, "createFailedResult(), status = " + status.statusMessage)
                // The failure result still holds the requested startTime, with null data.
                SportSleepDataParcelable(startTime, null, status)
            }, false)
        }
    }

    override fun removeDailyActivityListener(onDailyActivityChangedListener: SportClient.OnDailyActivityChangedListener) {
        OmsLog.logDebug(this.apiClient.name, "removeDailyActivityListener()")
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient removeDailyActivityListener only support wear!")
        } else {
            // The bridge ignores a listener that was never registered.
            McuSensorBridge.unregisterDailyActivityListener(onDailyActivityChangedListener)
        }
    }

    override fun removeHeartRateListener(onHeartRateChangedListener2: SportClient.OnHeartRateChangedListener2) {
        OmsLog.logDebug(this.apiClient.name, "removeHeartRateListener()")
        if (!this.apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("SportClient removeHeartRateListener only support wear!")
        } else {
            // The bridge ignores a listener that was never registered, so calling this twice is
            // harmless.
            McuSensorBridge.unregisterHeartRateListener(onHeartRateChangedListener2)
        }
    }
}

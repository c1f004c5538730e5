/*
 * Connects client listeners to the watch's MCU sensor manager and MCU manager. init does the
 * one-time global setup of both managers, guarded by double-checked locking on needsInit. Each
 * register call first unregisters the same client listener. It then wraps that listener with the
 * caller's looper, stores the wrapper in a concurrent map keyed by the client listener, and
 * registers the wrapper with a manager. Each unregister call looks the wrapper up by the same key,
 * so the object removed from the manager is the one that was added.
 */
package com.heytap.wearable.oms.core

import android.app.wear.McuManager
import android.app.wear.sensor.McuSensorConfig
import android.app.wear.sensor.McuSensorManager
import android.content.Context
import android.os.Looper
import com.heytap.wearable.oms.Proto
import com.heytap.wearable.oms.SportClient
import com.heytap.wearable.oms.WristClient
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

internal object McuSensorBridge {

    /**
     * Both managers are fetched lazily on first use, so loading this object does not touch them.
     */
    private val sensorManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        McuSensorManager.getInstance()
    }

    @JvmStatic
    private val sensorManager by sensorManagerLazy

    private val mcuManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        McuManager.getInstance()
    }

    private val mcuManager by mcuManagerLazy

    /**
     * Keyed by the client listener so that unregistering can find the exact wrapper that was
     * handed to the manager.
     */
    private val heartRateListeners = ConcurrentHashMap<Any, HeartRateSensorListener>()

    private val dailyActivityListeners = ConcurrentHashMap<Any, DailyActivityDataListener>()

    private val wristDetectionListeners = ConcurrentHashMap<Any, WristDetectionCallback>()

    /**
     * Volatile so that the unlocked first check in init sees a false value written by another
     * thread under the lock.
     */
    @Volatile
    private var needsInit = true

    @JvmStatic
    fun requestWristDetection(): Boolean {
        return mcuManager.requestWristDetectionResult()
    }

    @JvmStatic
    fun init(context: Context) {
        if (needsInit) {
            synchronized(McuSensorBridge::class.java) {
                // Checked again under the lock, because another thread may have finished the setup
                // while this one waited.
                if (needsInit) {
                    McuSensorManager.GlobalInit(context)
                    McuManager.GlobalInit(context, 0)
                    needsInit = false
                }
            }
        }
    }

    @JvmStatic
    fun registerWristDetectionListener(looper: Looper, listener: WristClient.OnWristDetectionListener2): Boolean {
        // Dropping any earlier registration first means one listener never has two live callbacks.
        unregisterWristDetectionListener(listener)
        val wristDetectionCallback = WristDetectionCallback(looper, listener)
        // The map entry is stored before the manager call and stays there even if registration
        // returns false.
        wristDetectionListeners[listener] = wristDetectionCallback

        return with(mcuManager) {
            registerWristDetectionCallback(wristDetectionCallback)
        }
    }

    @JvmStatic
    fun unregisterWristDetectionListener(listener: WristClient.OnWristDetectionListener2) {
        wristDetectionListeners.remove(listener)?.let {
            mcuManager.unregisterWristDetectionCallback(it)
        }
    }

    @JvmStatic
    fun registerHeartRateListener(looper: Looper, listener: SportClient.OnHeartRateChangedListener2, interval: Int) {
        // A listener registered again replaces its earlier wrapper at the manager too.
        unregisterHeartRateListener(listener)
        val heartRateListener = HeartRateSensorListener(looper, interval, listener)
        heartRateListeners[listener] = heartRateListener

        // sensor type 1 is the heart rate sensor of the MCU
        sensorManager.getDefaultSensor(1).let {
            sensorManager.registerListener(
                heartRateListener, it,
                McuSensorConfig().apply {
                    // The client's interval goes into the sensor config unchanged; SportClientImpl
                    // rejects values of zero or less before this point.
                    setInterval(interval)
                }
            )
        }
    }

    @JvmStatic
    fun unregisterHeartRateListener(listener: SportClient.OnHeartRateChangedListener2) {
        // Removing a listener that was never registered does nothing, because remove returns null.
        heartRateListeners.remove(listener)?.let {
            sensorManager.getDefaultSensor(1).let { sensor ->
                sensorManager.unregisterListener(it, sensor)
            }
        }
    }

    @JvmStatic
    fun registerDailyActivityListener(looper: Looper, listener: SportClient.OnDailyActivityChangedListener) {
        unregisterDailyActivityListener(listener)
        val dailyActivityDataListener = DailyActivityDataListener(looper, listener)
        dailyActivityListeners[listener] = dailyActivityDataListener

        // MCU message ids carrying daily activity data
        mcuManager.registerListener(
            dailyActivityDataListener,
            321
        )
        mcuManager.registerListener(
            dailyActivityDataListener,
            335
        )
        // ask the MCU for the current health totals
        val req = Proto.HealthTotalRequest.newBuilder().build()
        // Sent after both registrations, so data the MCU sends in return can reach the new
        // wrapper.
        McuManager.getInstance().sendMessageToMcu(
            320,
            req.toByteArray()
        )

    }

    @JvmStatic
    fun unregisterDailyActivityListener(listener: SportClient.OnDailyActivityChangedListener) {
        dailyActivityListeners.remove(listener)?.let {
            sensorManager.getDefaultSensor(2)
            // Removes the same two message ids that registerDailyActivityListener registered, for
            // the same wrapper.
            mcuManager.unregisterListener(
                it,
                321
            )
            mcuManager.unregisterListener(
                it,
                335
            )
        }
    }


}

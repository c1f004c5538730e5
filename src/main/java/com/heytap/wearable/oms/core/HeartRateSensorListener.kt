/*
 * Adapts MCU sensor callbacks into heart-rate events for a SportClient listener, posting all work
 * onto a Handler for the given Looper. Only callbacks whose sensor type is 1 are handled. Config
 * changes update the stored interval. Sensor events copy value, accuracy and state from the first
 * three entries of values into one reused event and notify the listener. The interval starts as
 * the constructor argument and is overwritten by each config change, so events report the most
 * recent interval seen.
 */
package com.heytap.wearable.oms.core

import android.app.wear.sensor.McuSensor
import android.app.wear.sensor.McuSensorConfig
import android.app.wear.sensor.McuSensorEvent
import android.app.wear.sensor.McuSensorEventListener
import android.os.Handler
import android.os.Looper
import com.heytap.wearable.oms.SportClient
import com.heytap.wearable.oms.SportHearRateEvent

class HeartRateSensorListener(looper: Looper, interval: Int, onHeartRateChangedListener2: SportClient.OnHeartRateChangedListener2) : McuSensorEventListener {

    private val handler: Handler = Handler(looper)
    private val heartRateListener: SportClient.OnHeartRateChangedListener2 = onHeartRateChangedListener2
    private val rateEvent: HeartRateEventImpl = HeartRateEventImpl().apply {
        setInterval(interval)
    }

    private fun dispatchConfig(config: McuSensorConfig) {
        rateEvent.setInterval(config.interval)
    }

    override fun onSensorConfigChanged(sensor: McuSensor?, config: McuSensorConfig?) {
        // A null sensor maps to type 0 and is ignored, like any sensor type other than 1.
        if (null == config || ((sensor?.type ?: 0) != 1)) {
            return
        }
        handler.post {
            dispatchConfig(config)
        }
    }

    private fun dispatchEvent(event: McuSensorEvent) {
        // Expects at least three values: index 0 is the reading, 1 the accuracy and 2 the state,
        // truncated to Int, so 2.0f becomes 2.
        rateEvent.setValue(event.values[0])
        rateEvent.setAccuracy(event.values[1])
        rateEvent.setState(event.values[2].toInt())

        heartRateListener.onHeartRateEventChanged(rateEvent)
    }

    override fun onSensorEventRecieved(event: McuSensorEvent?) {
        if (null == event || ((event.sensor?.type ?: 0) != 1)) {
            return
        }
        handler.post {
            dispatchEvent(event)
        }
    }

    /**
     * The single instance is shared by both dispatch paths, which keeps the interval from config
     * changes alongside the latest reading.
     */
    private class HeartRateEventImpl : SportHearRateEvent {
        private var accuracy: Float = 0f
        private var interval: Int = 0
        private var state: Int = 0
        private var value: Float = 0f

        fun setAccuracy(accuracy: Float) {
            this.accuracy = accuracy
        }

        fun setValue(value: Float) {
            this.value = value
        }

        fun setInterval(interval: Int) {
            this.interval = interval
        }

        fun setState(state: Int) {
            this.state = state
        }

        override fun getAccuracy(): Float {
            return accuracy
        }

        override fun getInterval(): Int {
            return interval
        }

        override fun getState(): Int {
            return state
        }

        override fun getValue(): Float {
            return value
        }
    }
}

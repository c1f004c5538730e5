package com.heytap.wearable.oms

/**
 * A heart-rate reading from the watch's sensor.
 */
interface SportHearRateEvent {
    fun getValue(): Float
    fun getAccuracy(): Float
    fun getState(): Int
    fun getInterval(): Int
}

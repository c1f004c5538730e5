package com.heytap.wearable.oms

/**
 * The day's totals from the watch.
 */
interface SportDailyActivityEvent {
    fun getStep(): Int
    fun getDistance(): Int
    fun getCalorie(): Int
    fun getFloor(): Int
    fun getExercise(): Int
}

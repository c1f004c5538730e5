/*
 * Health-data contract for daily activity, sleep, heart rate and ECG: range queries take a
 * startTime and endTime and return a PendingResult, while daily activity and heart-rate updates
 * arrive through listeners. Each listener interface has a private data-class adapter so the
 * underscore helpers can register a plain Kotlin function; removal builds a fresh adapter and
 * relies on it being equal to the registered one, which holds only when the same function instance
 * is passed.
 */
package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.PendingResult

abstract class SportClient {

    abstract fun addDailyActivityListener(onDailyActivityChangedListener: OnDailyActivityChangedListener)

    abstract fun removeDailyActivityListener(onDailyActivityChangedListener: OnDailyActivityChangedListener)



    abstract fun flushDailyActivityData()

    abstract fun getDailyActivityDetailData(startTime: Int, endTime: Int): PendingResult<DailyHealthDataList>

    abstract fun querySleepData(startTime: Int, endTime: Int): PendingResult<SportSleepData>

    abstract fun addHeartRateListener(onHeartRateChangedListener2: OnHeartRateChangedListener2, interval: Int)

    abstract fun removeHeartRateListener(onHeartRateChangedListener2: OnHeartRateChangedListener2)

    abstract fun getRecentlyHeartRate(): PendingResult<HeartRateData>

    abstract fun queryEcgData(): PendingResult<ElectorData>


    interface OnDailyActivityChangedListener {
        fun onDailyActivityChanged(event: SportDailyActivityEvent)
    }

    interface OnHeartRateChangedListener2 {
        fun onHeartRateEventChanged(event: SportHearRateEvent)
    }


    /**
     * Adapters compare by their block, so two wrapping the same function are equal.
     */
    private data class OnDailyActivityChangedListenerProxy(
        val block: (SportDailyActivityEvent) -> Unit
    ) : OnDailyActivityChangedListener {

        override fun onDailyActivityChanged(event: SportDailyActivityEvent) {
            block(event)
        }
    }

    private data class OnHeartRateChangedListener2Proxy(
        val block: (SportHearRateEvent) -> Unit
    ) : OnHeartRateChangedListener2 {

        override fun onHeartRateEventChanged(event: SportHearRateEvent) {
            block(event)
        }
    }


    fun _addDailyActivityListener(block: (SportDailyActivityEvent) -> Unit) {
        addDailyActivityListener(OnDailyActivityChangedListenerProxy(block))
    }

    fun _removeDailyActivityListener(block: (SportDailyActivityEvent) -> Unit) {
        removeDailyActivityListener(OnDailyActivityChangedListenerProxy(block))
    }


    /**
     * The interval is handed unchanged to addHeartRateListener; removal takes no interval and
     * matches by the block alone.
     */
    fun _addHeartRateListener(block: (SportHearRateEvent) -> Unit, interval: Int) {
        addHeartRateListener(OnHeartRateChangedListener2Proxy(block), interval)
    }

    fun _removeHeartRateListener(block: (SportHearRateEvent) -> Unit) {
        removeHeartRateListener(OnHeartRateChangedListener2Proxy(block))
    }
}

/*
 * Listens for wear data events, parses those with two particular message types as a
 * HealthTotalResponse protobuf and hands the totals to a SportClient listener on the given Looper.
 * Parsing happens on whatever thread calls onDataChanged, and only the dispatch is posted to the
 * handler. The dispatch copies five totals into one reused event object and then invokes the
 * listener. Because the same event instance is refilled for every update, a listener that keeps a
 * reference will see its values change on the next dispatch.
 */
package com.heytap.wearable.oms.core

import android.app.wear.DataEvent
import android.app.wear.DataEventListener
import android.os.Handler
import android.os.Looper
import com.google.protobuf.InvalidProtocolBufferException
import com.heytap.wearable.oms.Proto
import com.heytap.wearable.oms.SportClient
import com.heytap.wearable.oms.SportDailyActivityEvent

class DailyActivityDataListener(looper: Looper, onDailyActivityChangedListener: SportClient.OnDailyActivityChangedListener) : DataEventListener {

    private val handler: Handler = Handler(looper)
    private val listener: SportClient.OnDailyActivityChangedListener = onDailyActivityChangedListener
    /**
     * Written only from dispatchActivity, which runs solely through handler posts, so every write
     * happens on the handler's looper thread.
     */
    private val activityEvent: DailyActivityEventImpl = DailyActivityEventImpl()

    private fun dispatchActivity(healthTotal: Proto.HealthTotalResponse) {
        activityEvent.setCalorie(healthTotal.totalCalorie)
        activityEvent.setStep(healthTotal.totalStep)
        activityEvent.setDistance(healthTotal.totalDistance)
        activityEvent.setFloor(healthTotal.totalFloor)
        activityEvent.setExercise(healthTotal.totalExercise)

        listener.onDailyActivityChanged(activityEvent)
    }

    override fun onDataChanged(ev: DataEvent?) {
        if (null == ev) {
            OmsLog.logDebug("ContentValues", "onDataChanged() return")
            return
        }
        val msgType = ev.msgType
        // message types carrying a HealthTotalResponse
        if (msgType == 321 || msgType == 335) {
            try {
                // Malformed bytes throw InvalidProtocolBufferException here, before anything is
                // posted, so a bad event is logged and dropped without reaching the listener.
                val healthTotal = Proto.HealthTotalResponse.parseFrom(ev.values)
                handler.post {
                    dispatchActivity(healthTotal)
                }
            } catch (e: InvalidProtocolBufferException) {
                OmsLog.logError("ContentValues", "onDataChanged() " + e.message)
            }
        } else {
            OmsLog.logDebug("ContentValues", "onDataChanged() return")
        }
    }

    /**
     * A mutable holder exposing the totals through the SportDailyActivityEvent getters, with every
     * field reading zero until the first dispatch.
     */
    private class DailyActivityEventImpl : SportDailyActivityEvent {
        private var calorie: Int = 0
        private var step: Int = 0
        private var distance: Int = 0
        private var floor: Int = 0
        private var exercise: Int = 0
        fun setCalorie(calorie: Int) {
            this.calorie = calorie
        }

        fun setDistance(distance: Int) {
            this.distance = distance
        }

        fun setExercise(exercise: Int) {
            this.exercise = exercise
        }

        fun setFloor(floor: Int) {
            this.floor = floor
        }

        fun setStep(step: Int) {
            this.step = step
        }

        override fun getCalorie(): Int {
            return calorie
        }

        override fun getDistance(): Int {
            return distance
        }

        override fun getExercise(): Int {
            return exercise
        }

        override fun getFloor(): Int {
            return floor
        }

        override fun getStep(): Int {
            return step
        }
    }
}

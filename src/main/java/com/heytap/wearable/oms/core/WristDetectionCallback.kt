/*
 * Receives wrist detection results from the platform callback and forwards them to a WristClient
 * listener on the given Looper. Each result is posted to the handler, written into one reused
 * event object and passed to the listener. A kept reference to that event therefore shows each
 * newer result as it arrives.
 */
package com.heytap.wearable.oms.core

import android.app.wear.callbacks.WristDetectionResultCallback
import android.os.Handler
import android.os.Looper
import com.heytap.wearable.oms.WristClient
import com.heytap.wearable.oms.WristDetectionEvent

class WristDetectionCallback(looper: Looper, onWristDetectionListener2: WristClient.OnWristDetectionListener2) : WristDetectionResultCallback() {

    private val listener: WristClient.OnWristDetectionListener2 = onWristDetectionListener2
    private val handler = Handler(looper)
    private var resultEvent = WristDetectionEventImpl()

    override fun onWristDetectionResultResponse(result: Int) {
        handler.post {
            dispatchResult(result)
        }
    }

    private fun dispatchResult(result: Int) {
        resultEvent.setResult(result)
        listener.onWristDetectionEventChanged(resultEvent)
    }

    private class WristDetectionEventImpl : WristDetectionEvent {
        private var result = 0

        fun setResult(result: Int) {
            this.result = result
        }

        override fun getResult(): Int {
            return result
        }
    }
}

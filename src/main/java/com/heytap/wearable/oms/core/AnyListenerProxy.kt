/*
 * Binds a listener to a Looper. dispatch posts each value to that looper's queue, so delivery is
 * asynchronous and happens on its thread.
 */
package com.heytap.wearable.oms.core

import android.os.Handler
import android.os.Looper

data class AnyListenerProxy<R>(
    private val looper: Looper,
    private val anyListener: AnyListener<R>
) {

    private val handler = Handler(looper)

    fun dispatch(value: R) {
        handler.post {
            anyListener.onAnyResult(value)
        }
    }
}

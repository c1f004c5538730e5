/*
 * Declares the contract for a result that arrives later. Callers either block with await or
 * register a ResultCallback, optionally with a timeout, and may attach StatusListeners that learn
 * only the final Status. The underscore helpers adapt Kotlin lambdas to these interfaces.
 */
package com.heytap.wearable.oms.common

import java.util.concurrent.TimeUnit

abstract class PendingResult<R : Result> {

    interface StatusListener {
        /**
         * Called when the [PendingResult] has been completed and its status is known.
         */
        fun onComplete(status: Status)
    }

    abstract fun setResultCallback(resultCallback: ResultCallback<R>)
    abstract fun setResultCallback(
        resultCallback: ResultCallback<R>,
        timeout: Long,
        unit: TimeUnit
    )
    abstract fun addStatusListener(statusListener: PendingResult.StatusListener)
    abstract fun await(): R
    abstract fun await(timeout: Long, unit: TimeUnit): R

    /**
     * Inline with crossinline because the lambda is captured inside an anonymous listener object
     * rather than called directly.
     */
    inline fun _addStatusListener(crossinline block: (Status) -> Unit) {
        addStatusListener(object : PendingResult.StatusListener {
            override fun onComplete(status: Status) {
                block(status)
            }
        })
    }

    inline fun _setResultCallback(crossinline block: (R) -> Unit) {
        setResultCallback(object : ResultCallback<R> {
            override fun onResult(result: R) {
                block(result)
            }
        })
    }

    /**
     * Same adaptation as the single-argument helper, forwarding timeout and unit unchanged to the
     * three-argument overload.
     */
    inline fun _setResultCallback(
        timeout: Long,
        unit: TimeUnit,
        crossinline block: (R) -> Unit
    ) {
        setResultCallback(object : ResultCallback<R> {
            override fun onResult(result: R) {
                block(result)
            }
        }, timeout, unit)
    }
}

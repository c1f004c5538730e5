package com.heytap.wearable.oms.common

/**
 * Receives the result of a PendingResult on the client's looper.
 */
interface ResultCallback<R : Result> {
    fun onResult(result: R)
}

package com.heytap.wearable.oms.common

abstract class ResultCallbacks<R : Result> : ResultCallback<R> {

    /** Called when the [Result] is delivered if the Status was [SUCCESS][Status.isSuccess]. */
    abstract fun onSuccess(result: R)

    /** Called when the [Result] is delivered if the Status was not [SUCCESS][Status.isSuccess]. */
    abstract fun onFailure(status: Status)

    /**
     * Dispatches the result to either [onSuccess] or [onFailure] based on the success of
     * [Result.status] on the given result.
     */
    override fun onResult(result: R) {
        // On failure only the Status reaches the subclass; the rest of the result is not passed
        // on.
        val status = result.status
        if (status.isSuccess) {
            onSuccess(result)
        } else {
            onFailure(status)
        }
    }
}

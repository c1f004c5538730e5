package com.heytap.wearable.oms.common

/**
 * Anything a PendingResult delivers: it carries the status of the call.
 */
interface Result {
    val status: Status
}

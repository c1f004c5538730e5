/*
 * Failure factory for checkInstalled: it logs and returns the failing status itself, so the
 * caller's PendingResult<Status> carries the error code and message directly.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.Status

internal class CheckInstalledFailure : Function2<Int, Status, Status> {

    override fun invoke(requestId: Int, status: Status): Status {
        logDebug("checkInstalled", "createFailedResult(), status = ${status.statusMessage}")
        return status
    }

    companion object {
        val INSTANCE: CheckInstalledFailure = CheckInstalledFailure()
    }
}

/*
 * Failure factory for tryInstall: it logs the message and returns the failing status itself as the
 * result.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.Status

internal class TryInstallFailure : Function2<Int, Status, Status> {

    override fun invoke(requestId: Int, status: Status): Status {
        logDebug("tryInstall", "createFailedResult(), status = ${status.statusMessage}")
        return status
    }

    companion object {
        val INSTANCE: TryInstallFailure = TryInstallFailure()
    }
}

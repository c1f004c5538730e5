/*
 * Failure factory for getPackageInfo: it logs and wraps the failing status in a
 * CapabilityPackageInfoParcelable, the same shape the executor uses when the service reports a
 * non-success status.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.internal.CapabilityPackageInfoParcelable

internal class GetPackageInfoFailure : Function2<Int, Status, CapabilityPackageInfoParcelable> {

    override fun invoke(requestId: Int, status: Status): CapabilityPackageInfoParcelable {
        logDebug("getPackageInfo", "createFailedResult(), status = ${status.statusMessage}")
        return CapabilityPackageInfoParcelable(status)
    }

    companion object {
        val INSTANCE: GetPackageInfoFailure = GetPackageInfoFailure()
    }
}

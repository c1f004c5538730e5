/*
 * Failure factory for getLinkage: it returns type 0 with the failing status, the same type code
 * that unknown setting values produce on success, so callers need the status to tell the two
 * apart.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.Status

internal class GetLinkageFailure : Function2<Int, Status, CapabilityLinkageImpl> {

    override fun invoke(requestId: Int, status: Status): CapabilityLinkageImpl {
        logDebug("getLinkage", "createFailedResult(), status = ${status.statusMessage}")
        return CapabilityLinkageImpl(0, status)
    }

    companion object {
        val INSTANCE: GetLinkageFailure = GetLinkageFailure()
    }
}

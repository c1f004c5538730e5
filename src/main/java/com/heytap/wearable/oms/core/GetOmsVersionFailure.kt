/*
 * Failure factory for getOmsVersion: a failure with status code 2030 is still reported through a
 * version-shaped parcelable, while every other failure carries its status.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.internal.CapabilityOmsVersionParcelable

internal class GetOmsVersionFailure : Function2<Int, Status, CapabilityOmsVersionParcelable> {

    override fun invoke(requestId: Int, status: Status): CapabilityOmsVersionParcelable {
        logDebug("getOmsVersion", "createFailedResult(), status = ${status.statusMessage}")
        // For example, a status code of 2030 returns the constant (1, -1) parcelable without the
        // status, and any other code wraps the status itself.
        return if (status.statusCode == 2030) {
            CapabilityOmsVersionParcelable(1, -1)
        } else {
            CapabilityOmsVersionParcelable(status)
        }
    }

    companion object {
        val INSTANCE: GetOmsVersionFailure = GetOmsVersionFailure()
    }
}

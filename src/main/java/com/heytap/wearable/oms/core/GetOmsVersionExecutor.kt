/*
 * Executor for getOmsVersion: it asks the service about the node and reduces the reply to success
 * or failure. Success yields a parcelable built from fixed values instead of data from the reply.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.content.Context
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.internal.CapabilityOmsVersionParcelable

internal class GetOmsVersionExecutor(private val nodeId: String) :
    Function3<Context, Int, IWearableService, CapabilityOmsVersionParcelable> {

    override fun invoke(
        context: Context, requestId: Int, service: IWearableService
    ): CapabilityOmsVersionParcelable {
        logDebug("getOmsVersion", "doExecute()")

        // A null reply from the service is replaced by an OMS_SELF_VERSION_TOO_LOW status, so the
        // branch below always has a non-null status to test.
        val status = service.getOmsVersion(context.packageName, requestId, nodeId)
            ?: Status(CommonStatusCodes.OMS_SELF_VERSION_TOO_LOW, "need self version 2")

        // Only isSuccess is read from the status, so on success its message and code are dropped
        // and the result is the constant (1, 1) parcelable.
        return if (status.isSuccess) CapabilityOmsVersionParcelable(
            1,
            1,
        )
        else CapabilityOmsVersionParcelable(status)
    }
}

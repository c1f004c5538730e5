/*
 * Executor for getPackageInfo: it queries the service for the node and turns the reply into a
 * package-info parcelable. The fields of a successful result come from constants, not from the
 * reply.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.content.Context
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.internal.CapabilityPackageInfoParcelable

internal class GetPackageInfoExecutor(private val nodeId: String) :
    Function3<Context, Int, IWearableService, CapabilityPackageInfoParcelable> {

    override fun invoke(
        context: Context, requestId: Int, service: IWearableService
    ): CapabilityPackageInfoParcelable {
        logDebug("getPackageInfo", "doExecute()")

        // When the service returns null, an OMS_SELF_VERSION_TOO_LOW status is used so that the
        // result becomes a failure parcelable.
        val status = service.getPackageInfo(context.packageName, requestId, nodeId)
            ?: Status(CommonStatusCodes.OMS_SELF_VERSION_TOO_LOW, "need self version 2")

        // On success the parcelable is built from 0 and an empty string, so nothing from the
        // service reply except its success flag reaches the caller.
        return if (status.isSuccess) CapabilityPackageInfoParcelable(0, "")
        else CapabilityPackageInfoParcelable(status)
    }
}

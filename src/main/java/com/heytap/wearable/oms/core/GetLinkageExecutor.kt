/*
 * Executor for getLinkage: it answers from a local global setting and never calls the service it
 * receives. It always reports SUCCESS and maps the raw setting to a type code.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import android.provider.Settings
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status

internal class GetLinkageExecutor : Function3<Context, Int, IWearableService, CapabilityLinkageImpl> {

    override fun invoke(
        context: Context, requestId: Int, service: IWearableService
    ): CapabilityLinkageImpl {
        logDebug("getLinkage", "doExecute()")
        // A missing setting reads as the default 0, which falls into the first branch below.
        val linkageValue = Settings.Global.getInt(
            context.contentResolver, "phone_linkage_capacity", 0
        )
        // Unknown setting values map to type 0
        val linkageType = when (linkageValue) {
            // Worked cases: a missing setting, 0 or 1 all give type 1, and 2 gives type 2, so an
            // absent value is reported the same way as 1.
            0, 1 -> 1
            2 -> 2
            else -> 0
        }
        return CapabilityLinkageImpl(linkageType, Status.SUCCESS)
    }

    companion object {
        val INSTANCE: GetLinkageExecutor = GetLinkageExecutor()
    }
}

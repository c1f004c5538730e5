package com.heytap.wearable.oms.core

import android.content.Context
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status

/**
 * normalizedUrl is already normalised by tryOpenUrl and is forwarded without further change.
 */
internal class TryOpenUrlExecutor(private val nodeId: String, private val normalizedUrl: String) :
    Function3<Context, Int, IWearableService, Status> {

    override fun invoke(context: Context, requestId: Int, service: IWearableService): Status {
        logDebug("tryOpenUrl", "doExecute()")
        return service.tryOpenUrl(context.packageName, requestId, nodeId, normalizedUrl)
    }
}

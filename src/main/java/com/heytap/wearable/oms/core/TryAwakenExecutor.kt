/*
 * Executor for tryAwaken: it sends the calling package name, the request id, the node, the action
 * and the optional payload to the service and returns its Status unchanged.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status

internal class TryAwakenExecutor(
    private val nodeId: String,
    private val action: String,
    private val data: ByteArray?,
) : Function3<Context, Int, IWearableService, Status> {

    override fun invoke(context: Context, requestId: Int, service: IWearableService): Status {
        logDebug("tryAwaken", "doExecute()")
        // The payload is forwarded as given, including null.
        return service.tryAwaken(context.packageName, requestId, nodeId, action, data)
    }
}

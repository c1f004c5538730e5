/*
 * Executor for tryInstall: it sends the calling package name, the request id and the node to the
 * service and returns its Status unchanged.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status

internal class TryInstallExecutor(private val nodeId: String) :
    Function3<Context, Int, IWearableService, Status> {

    override fun invoke(context: Context, requestId: Int, service: IWearableService): Status {
        logDebug("tryInstall", "doExecute()")
        return service.tryInstall(context.packageName, requestId, nodeId)
    }
}

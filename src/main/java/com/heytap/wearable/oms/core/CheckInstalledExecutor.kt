/*
 * Executor for checkInstalled: when ApiClient runs it, it sends the calling app's package name,
 * the request id and the stored nodeId to the service and returns the service's Status unchanged.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status

internal class CheckInstalledExecutor(private val nodeId: String) :
    Function3<Context, Int, IWearableService, Status> {

    override fun invoke(context: Context, requestId: Int, service: IWearableService): Status {
        logDebug("checkInstalled", "doExecute()")
        return service.checkInstalled(context.packageName, requestId, nodeId)
    }
}

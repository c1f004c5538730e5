/*
 * Client for querying and watching the connected wearable node. getNode hands ApiClient two
 * functions: nodeFetcher asks the service for the node of this app's package, and failureMapper
 * wraps a failure status in a NodeParcelable. addListener wraps the caller's listener in
 * OnNodeChangedListenerProxy, then in AnyListenerProxy bound to the client's looper, and registers
 * it on the shared NodeChangeHandler before connecting in the background. removeListener builds
 * the same wrapping so the notifier can find the matching registration.
 */
package com.heytap.wearable.oms.internal

import android.content.Context
import com.heytap.wearable.oms.NodeClient
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.core.AnyListenerProxy
import com.heytap.wearable.oms.core.ApiClient
import com.heytap.wearable.oms.core.OmsLog
import com.heytap.wearable.oms.core.TaskExecutor

class NodeClientImpl(context: Context, settings: ApiClient.ClientSettings) : NodeClient() {
    private val apiClient = ApiClient(context, settings, this)

    /**
     * The Int argument is ignored; only the package name is sent to the service.
     */
    private val nodeFetcher: (Context, Int, IWearableService) -> NodeParcelable =
        { context: Context, _: Int, service: IWearableService ->
            OmsLog.logDebug(apiClient.name, "doExecute()")
            service.getNode(context.packageName)
        }

    /**
     * A failed request yields a node carrying just the failure status, which
     * OnNodeChangedListenerProxy would treat as disconnected.
     */
    private val failureMapper = { _: Int, status: Status ->
        OmsLog.logDebug(apiClient.name, "createFailedResult(), status = " + status.statusMessage)
        NodeParcelable(status)
    }

    override fun addListener(onNodeChangedListener: NodeClient.OnNodeChangedListener) {
        OmsLog.logDebug(apiClient.name, "addListener()")
        val looper = apiClient.looper
        NodeChangeHandler.instance.addListener(
            AnyListenerProxy(
                looper,
                OnNodeChangedListenerProxy(onNodeChangedListener)
            )
        )
        // Connecting runs on TaskExecutor, so addListener returns without waiting for the
        // connection.
        TaskExecutor.execute {
            apiClient.connect()
        }
    }

    override fun getNode(): PendingResult<NodeClient.NodeResult> {
        OmsLog.logDebug(apiClient.name, "getNode()")
        return apiClient.sendRequest(nodeFetcher, failureMapper, false)
    }

    /**
     * Unregisters a previously registered listener.
     */
    override fun removeListener(onNodeChangedListener: NodeClient.OnNodeChangedListener) {
        OmsLog.logDebug(apiClient.name, "removeListener()")
        val looper = apiClient.looper
        // Removal depends on this freshly built wrapper matching the registered one.
        // OnNodeChangedListenerProxy compares by its wrapped listener.
        NodeChangeHandler.instance.removeListener(
            AnyListenerProxy(
                looper,
                OnNodeChangedListenerProxy(onNodeChangedListener)
            )
        )
    }
}

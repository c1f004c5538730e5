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
    private val client = ApiClient(context, settings, this)

    /**
     * Asks the bound service for the node tied to this app's package name; the Int argument is
     * never used.
     */
    private val nodeFetcher: (Context, Int, IWearableService) -> NodeParcelable =
        { context: Context, nodeCode: Int, service: IWearableService ->
            val session = client
            val msg = "doExecute()"
            OmsLog.logDebug(session.name, msg)
            service.getNode(context.packageName)
        }

    /**
     * Wraps the failure status in a NodeParcelable so failed calls yield the same result type as
     * nodeFetcher.
     */
    private val failureMapper = { _: Int, status: Status ->
        val session = client
        val msg = "createFailedResult(), status = " + status.statusMessage
        OmsLog.logDebug(session.name, msg)
        NodeParcelable(status)
    }

    override fun addListener(onNodeChangedListener: NodeClient.OnNodeChangedListener) {
        OmsLog.logDebug(client.name, "addListener()")
        val looper = client.looper
        NodeChangeHandler.instance.addListener(
            AnyListenerProxy(
                looper,
                OnNodeChangedListenerProxy(onNodeChangedListener)
            )
        )
        TaskExecutor.execute {
            client.connect()
        }
    }

    override fun getNode(): PendingResult<NodeClient.NodeResult> {
        OmsLog.logDebug(client.name, "getNode()")
        return client.sendRequest(nodeFetcher, failureMapper, false)
    }

    /**
     * Unregisters a previously registered listener.
     */
    override fun removeListener(onNodeChangedListener: NodeClient.OnNodeChangedListener) {
        // A fresh wrapper is built here; OnNodeChangedListenerProxy compares by its wrapped
        // listener, so passing the listener given to addListener yields an equal inner proxy.
        OmsLog.logDebug(client.name, "removeListener()")
        val looper = client.looper
        NodeChangeHandler.instance.removeListener(
            AnyListenerProxy(
                looper,
                OnNodeChangedListenerProxy(onNodeChangedListener)
            )
        )
    }
}

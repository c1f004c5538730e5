/*
 * Sends messages to a node and manages message listeners on top of ApiClient and the shared
 * MessageEventDispatcher. Listeners are wrapped so their callbacks arrive on apiClient.looper, and
 * adding one also starts a connect on TaskExecutor. sendMessage gives ApiClient an action that
 * calls the service with the request id it is handed. It also passes a factory that builds a
 * result from an id and a status alone.
 */
package com.heytap.wearable.oms.internal

import android.content.Context
import com.heytap.wearable.oms.MessageClient
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.core.AnyListenerProxy
import com.heytap.wearable.oms.core.ApiClient
import com.heytap.wearable.oms.core.OmsLog
import com.heytap.wearable.oms.core.TaskExecutor

internal class WearableMessageClient(context: Context, settings: ApiClient.ClientSettings)
    : MessageClient() {

    private val apiClient = ApiClient(context, settings,this)
    private val resultFactory: Function2<Int, Status, SendMessageResultImpl> = FailedResultFactory()

    override fun addListener(onMessageReceivedListener: OnMessageReceivedListener?) {
        OmsLog.logDebug(apiClient.name, "addListener()")
        if (onMessageReceivedListener != null) {
            // The listener is wrapped so that callbacks are delivered on apiClient.looper.
            MessageEventDispatcher.instance.addListener(
                    AnyListenerProxy(apiClient.looper,
                            OnMessageReceivedListenerProxy(onMessageReceivedListener)))
        } else {
            OmsLog.logError(apiClient.name, "OnMessageReceivedListener is null")
        }
        // The connect is started even when the listener is null, and it runs off the caller's
        // thread.
        TaskExecutor.execute(ConnectTask())
    }

    override fun removeListener(onMessageReceivedListener: OnMessageReceivedListener) {
        OmsLog.logDebug(apiClient.name, "removeListener()")
        // A fresh pair of wrappers is built here. It removes the earlier registration only if
        // these wrappers compare equal to the ones built in addListener.
        MessageEventDispatcher.instance.removeListener(
                AnyListenerProxy(apiClient.looper,
                        OnMessageReceivedListenerProxy(onMessageReceivedListener)))
    }

    override fun sendMessage(nodeId: String,
                             path: String,
                             data: ByteArray?): PendingResult<SendMessageResult> {
        OmsLog.logDebug(apiClient.name, "sendMessage(), path = $path, length = ${(data?.size
                ?: 0)}")
        return apiClient.sendRequest<SendMessageResult>(
                SendMessageAction(nodeId, path, data), resultFactory, true)
    }

    /**
     * Pairs a request id with its status; both the action and the factory return this type.
     */
    private class SendMessageResultImpl(override val requestId: Int, override val status: Status) : SendMessageResult

    private inner class ConnectTask : Function0<Unit> {

        override fun invoke() {
            apiClient.connect()
        }
    }

    private inner class FailedResultFactory : Function2<Int, Status, SendMessageResultImpl> {
        /**
         * Wraps the given id and status into a result without calling the service.
         */
        override fun invoke(syn: Int, status: Status): SendMessageResultImpl {
            OmsLog.logDebug(apiClient.name, "createFailedResult(), status = ${status.statusMessage}")
            return SendMessageResultImpl(syn, status)
        }
    }

    private inner class SendMessageAction(private val nodeId: String,
                                          private val path: String,
                                          private val data: ByteArray?) :
            Function3<Context, Int, IWearableService, SendMessageResultImpl> {

        /**
         * Called with the request id chosen by ApiClient. The status returned by the service call
         * becomes the result, tied to that id.
         */
        override fun invoke(context: Context,
                            syn: Int,
                            service: IWearableService): SendMessageResultImpl {
            OmsLog.logDebug(apiClient.name, "doExecute()${syn}")
            return SendMessageResultImpl(syn, service.sendMessage(
                    context.packageName, syn, nodeId, path, data))
        }
    }
}

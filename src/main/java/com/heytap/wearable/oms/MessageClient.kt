/*
 * Message contract: sendMessage targets a node and path with an optional payload and yields a
 * result carrying a requestId, while incoming messages reach registered listeners; the underscore
 * helpers wrap a plain function in a data-class adapter so it can be added and later removed.
 */
package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Result

abstract class MessageClient {

    abstract fun addListener(l: OnMessageReceivedListener?)

    abstract fun removeListener(l: OnMessageReceivedListener)

    abstract fun sendMessage(nodeId: String, path: String, data: ByteArray?): PendingResult<SendMessageResult>


    interface SendMessageResult : Result {
        val requestId: Int
    }

    interface OnMessageReceivedListener {
        fun onMessageReceived(messageEvent: MessageEvent)
    }

    private data class OnMessageReceivedListenerProxy(
        val block: (MessageEvent) -> Unit
    ) : OnMessageReceivedListener {

        override fun onMessageReceived(messageEvent: MessageEvent) {
            block(messageEvent)
        }
    }



    fun _addListener(block: (MessageEvent) -> Unit) {
        addListener(OnMessageReceivedListenerProxy(block))
    }

    /**
     * Removal matches only when the same function instance is passed, because adapter equality
     * compares the wrapped block.
     */
    fun _removeListener(block: (MessageEvent) -> Unit) {
        removeListener(OnMessageReceivedListenerProxy(block))
    }
}

/*
 * Adapts a MessageClient listener to the generic AnyListener: each result is cast to
 * MessageEventParcelable and passed on if non-null. Equality and hash follow the wrapped listener,
 * so a new proxy matches an earlier one for the same listener.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.MessageClient
import com.heytap.wearable.oms.core.AnyListener

internal class OnMessageReceivedListenerProxy(private val listener: MessageClient.OnMessageReceivedListener) :
    AnyListener<Any?> {
    override fun onAnyResult(message: Any?) {
        (message as MessageEventParcelable?)?.let {
            listener.onMessageReceived(it)
        }
    }

    override fun toString(): String = "OnMessageReceivedListenerProxy(listener=$listener)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnMessageReceivedListenerProxy) return false

        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}

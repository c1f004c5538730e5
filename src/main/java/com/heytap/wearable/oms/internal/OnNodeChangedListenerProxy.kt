/*
 * Adapts a NodeClient listener to the generic AnyListener, routing each NodeParcelable to the
 * connected or disconnected callback by its status. Equality and hash follow the wrapped listener,
 * which lets removeListener match a proxy built earlier.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.NodeClient
import com.heytap.wearable.oms.core.AnyListener

internal class OnNodeChangedListenerProxy(private val listener: NodeClient.OnNodeChangedListener) :
    AnyListener<Any?> {
    override fun onAnyResult(result: Any?) {
        (result as NodeParcelable?)?.let {
            // A NODE_NOT_CONNECTED status filled in by NodeChangeHandler fails isSuccess, so it
            // goes to onPeerDisconnected.
            if (it.status.isSuccess) {
                listener.onPeerConnected(it)
            } else {
                listener.onPeerDisconnected(it)
            }
        }
    }

    override fun toString(): String = "OnNodeChangedListenerProxy(listener=$listener)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnNodeChangedListenerProxy) return false

        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}

/*
 * Adapts a CapabilityClient.OnBluetoothNetProxyChangedListener to AnyListener so it can receive
 * the proxy state as a Boolean.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.CapabilityClient

internal class BluetoothProxyListenerWrapper(
    private val listener: CapabilityClient.OnBluetoothNetProxyChangedListener
): AnyListener<Any?> {

    override fun onAnyResult(any: Any?) {
        // A non-Boolean value makes this cast throw ClassCastException, and a null value is
        // dropped without calling the listener.
        val result = any as Boolean?
        if (result != null) {
            listener.onChanged(result)
        }
    }


    override fun toString(): String {
        return "OnMessageReceivedListenerProxy(listener=$listener)"
    }

    /**
     * Equality and hash follow the wrapped listener, so two wrappers of one listener match each
     * other in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BluetoothProxyListenerWrapper) return false
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }


}

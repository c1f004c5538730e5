/*
 * Declares the capability operations a client must implement against a peer node identified by
 * nodeId, each returning a PendingResult, plus listener registration for Bluetooth network-proxy
 * changes. The underscore helpers let callers pass a Kotlin function instead of implementing the
 * listener, wrapping it in a private data-class adapter before delegating to the abstract add and
 * remove methods.
 */
package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.common.Status

abstract class CapabilityClient {

    abstract fun addBluetoothNetProxyChangedListener(l: OnBluetoothNetProxyChangedListener)

    abstract fun removeBluetoothNetProxyChangedListener(l: OnBluetoothNetProxyChangedListener)

    abstract fun getLinkage(): PendingResult<CapabilityLinkage>

    abstract fun getOmsVersion(nodeId: String): PendingResult<CapabilityOmsVersion>

    abstract fun getPackageInfo(nodeId: String): PendingResult<CapabilityPackageInfo>

    abstract fun checkInstalled(nodeId: String): PendingResult<Status>

    abstract fun tryInstall(nodeId: String): PendingResult<Status>

    abstract fun tryOpenUrl(nodeId: String, url: String): PendingResult<Status>

    abstract fun tryAwaken(nodeId: String, action: String, data: ByteArray?): PendingResult<Status>

    abstract fun isBluetoothNetProxy(): PendingResult<BluetoothNetProxyResult>


    interface OnBluetoothNetProxyChangedListener {
        fun onChanged(enable: Boolean)
    }

    interface BluetoothNetProxyResult : Result {
        fun enable(): Boolean
    }

    /**
     * Being a data class, two adapters are equal exactly when their blocks are equal, which for a
     * lambda means the same function instance.
     */
    private data class OnBluetoothNetProxyChangedListenerProxy(
        val block: (Boolean) -> Unit
    ) : OnBluetoothNetProxyChangedListener {

        override fun onChanged(enable: Boolean) {
            block(enable)
        }
    }



    fun _addBluetoothNetProxyChangedListener(block: (Boolean) -> Unit) {
        addBluetoothNetProxyChangedListener(OnBluetoothNetProxyChangedListenerProxy(block))
    }

    /**
     * Builds a new adapter, so it can only match the one made by the add helper if the
     * implementation compares listeners by equality; pass the very same function object used when
     * adding.
     */
    fun _removeBluetoothNetProxyChangedListener(block: (Boolean) -> Unit) {
        removeBluetoothNetProxyChangedListener(
            OnBluetoothNetProxyChangedListenerProxy(block)
        )
    }
}

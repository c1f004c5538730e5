/*
 * Failure factory for isBluetoothNetProxy: it reports the proxy as disabled together with the
 * failing status, so callers must check the status to tell a failure from a real off state.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.Status

internal class IsBluetoothNetProxyFailure :
    Function2<Int, Status, CapabilityClientImpl.BluetoothNetProxyResultImpl> {

    override fun invoke(
        requestId: Int, status: Status
    ): CapabilityClientImpl.BluetoothNetProxyResultImpl {
        logDebug("isBluetoothNetProxy", "createFailedResult(), status = ${status.statusMessage}")
        return CapabilityClientImpl.BluetoothNetProxyResultImpl(
            false, status
        )
    }

    companion object {
        val INSTANCE: IsBluetoothNetProxyFailure = IsBluetoothNetProxyFailure()
    }
}

/*
 * Executor for isBluetoothNetProxy: it reads a local global setting and never calls the service.
 * It always reports SUCCESS together with the on or off state.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import android.provider.Settings
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Status

internal class IsBluetoothNetProxyExecutor :
    Function3<Context, Int, IWearableService, CapabilityClientImpl.BluetoothNetProxyResultImpl> {

    override fun invoke(
        context: Context, requestId: Int, service: IWearableService
    ): CapabilityClientImpl.BluetoothNetProxyResultImpl {

        logDebug("isBluetoothNetProxy", "doExecute()")

        // Only the exact value 1 means enabled. A missing setting reads as 0 and gives false, and
        // any other value such as 2 also gives false.
        val enable = Settings.Global.getInt(
            context.contentResolver, "bluetooth_net_proxy_on", 0
        ) == 1

        return CapabilityClientImpl.BluetoothNetProxyResultImpl(
            enable,
            Status.SUCCESS
        )
    }

    companion object {
        val INSTANCE: IsBluetoothNetProxyExecutor = IsBluetoothNetProxyExecutor()
    }
}

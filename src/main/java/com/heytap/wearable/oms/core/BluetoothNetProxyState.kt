/*
 * Keeps a Boolean view of the global setting bluetooth_net_proxy_on in this ValueNotifier. On
 * first access it registers a content observer on that setting's URI, then reads the setting once
 * so the value is set without waiting for a change, and every later change reads it again. Each
 * read is handed to TaskExecutor instead of running in the main-looper callback.
 */
package com.heytap.wearable.oms.core

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

internal object BluetoothNetProxyState : ValueNotifier<Any?>() {

    init {
        val uri: Uri = Settings.Global.getUriFor("bluetooth_net_proxy_on")
        ContextHolder.context.contentResolver.registerContentObserver(
            uri,
            false,
            object :
                ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    TaskExecutor.execute {
                        val value: Int = Settings.Global.getInt(
                            ContextHolder.context.contentResolver,
                            "bluetooth_net_proxy_on",
                            0
                        )
                        setValue(value == 1, true)

                    }
                }
            }
        )
        // The observer is registered before this first read, so a change that lands between the
        // two still causes another read.
        refresh()
    }

    private fun refresh() {
        TaskExecutor.execute {
            val value: Int = Settings.Global.getInt(
                ContextHolder.context.contentResolver,
                "bluetooth_net_proxy_on",
                0
            )
            // Only the exact value 1 maps to true; any other number, including the default 0 for
            // an absent setting, gives false.
            setValue(value == 1, true)

        }
    }
}

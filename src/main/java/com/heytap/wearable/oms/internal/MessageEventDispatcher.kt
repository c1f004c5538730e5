/*
 * Shared notifier that received messages are pushed into and that message listeners register on.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.core.ValueNotifier

internal class MessageEventDispatcher private constructor() :
        ValueNotifier<Any?>() {
    companion object {
        @JvmField
        val instance = MessageEventDispatcher()
    }
}

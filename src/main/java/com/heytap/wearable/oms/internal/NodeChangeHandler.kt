/*
 * Process-wide notifier for the wearable node's connection state. mergeValue turns each incoming
 * NodeParcelable into the value to keep, filling an id-less or null update with the previous
 * node's id and a not-connected status. valuesEqual compares only whether the two statuses report
 * success, ignoring ids and messages.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.common.CommonStatusCodes
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.core.OmsLog
import com.heytap.wearable.oms.core.ValueNotifier
import com.heytap.wearable.oms.core.maskAddress

internal class NodeChangeHandler private constructor() : ValueNotifier<Any?>() {
    override fun mergeValue(oldValue: Any?, newValue: Any?): Any {
        val oldNode = oldValue as NodeParcelable?
        var newNode = newValue as NodeParcelable?
        // Without an id in the new value, fall back to the previous node's id
        if (newNode == null || newNode.id.isNullOrEmpty()) {
            // oldNode must be non-null here, or the !! throws NullPointerException.
            newNode = NodeParcelable(oldNode!!.id, Status(CommonStatusCodes.NODE_NOT_CONNECTED))
        }
        OmsLog.logDebug(
            TAG, "notifyNodeChanged(), id = " + maskAddress(
                newNode.id
            ) + ", result = " + newNode.status.statusMessage
        )
        return newNode
    }

    override fun valuesEqual(oldValue: Any?, newValue: Any?): Boolean {
        val oldNode = oldValue as NodeParcelable?
        val newNode = newValue as NodeParcelable?
        return (oldNode?.status?.isSuccess ?: false) == (newNode?.status?.isSuccess ?: false)
    }

    companion object {
        private const val TAG = "NodeListener"
        /**
         * JvmField exposes the singleton as a static field to Java callers.
         */
        @JvmField
        val instance = NodeChangeHandler()
    }
}

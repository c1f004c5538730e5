/*
 * Node contract: getNode returns the node through a PendingResult, and the function-based helpers
 * fold both connection callbacks into one block.
 */
package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Result

abstract class NodeClient {

    abstract fun addListener(l: OnNodeChangedListener)

    abstract fun removeListener(l: OnNodeChangedListener)

    abstract fun getNode(): PendingResult<NodeResult>

    interface NodeResult : Result {
        val node: Node
    }

    interface OnNodeChangedListener {
        fun onPeerConnected(node: Node)
        fun onPeerDisconnected(node: Node)
    }

    /**
     * Calls the block with true on connect and false on disconnect, so one function handles both
     * events; as a data class it equals any other adapter holding the same block.
     */
    private data class OnNodeChangedListenerProxy(
        val block: (Node, Boolean) -> Unit
    ) : OnNodeChangedListener {

        override fun onPeerConnected(node: Node) {
            block(node, true)
        }

        override fun onPeerDisconnected(node: Node) {
            block(node, false)
        }
    }



    fun _addListener(block: (Node, Boolean) -> Unit) {
        addListener(OnNodeChangedListenerProxy(block))
    }

    fun _removeListener(block: (Node, Boolean) -> Unit) {
        removeListener(OnNodeChangedListenerProxy(block))
    }
}

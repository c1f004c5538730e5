package com.heytap.wearable.oms

/**
 * A message from a node: its request id, path, payload and the node that sent it.
 */
interface MessageEvent {
    val requestId: Int
    val path: String
    val data: ByteArray?
    val sourceNodeId: String
}

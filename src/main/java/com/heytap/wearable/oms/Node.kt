package com.heytap.wearable.oms

/**
 * A connected watch.
 */
interface Node {
    val id: String
}

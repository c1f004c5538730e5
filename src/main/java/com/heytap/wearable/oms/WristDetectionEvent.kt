package com.heytap.wearable.oms

/**
 * Whether the watch is worn: the watch's wrist-detection result.
 */
interface WristDetectionEvent {
    fun getResult(): Int
}

package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * The OMS versions of this side and of the node.
 */
interface CapabilityOmsVersion : Result {
    val selfVersion: Int
    val nodeVersion: Int
}

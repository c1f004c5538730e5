package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * The phone's linkage capacity: 1 or 2, 0 for none.
 */
interface CapabilityLinkage : Result {
    val type: Int
}

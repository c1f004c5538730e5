package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * Sleep records from startTime, as the health service encodes them.
 */
interface SportSleepData : Result {
    val startTime: Int
    val sleepData: ByteArray?
}

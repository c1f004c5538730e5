package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * The most recent heart rate the health service holds, with its time.
 */
interface HeartRateData : Result {
    val timestamp: Int
    val heartRate: Int
}

package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * The last ECG measurement the health service holds.
 */
interface ElectorData : Result {
    val ecgId: String?
    val startTime: Int?
    val endTime: Int?
    val duration: Int?
    val hand: Int?
    val measureType: Int?
    val avgHeartRate: Int?
    val gain: Float?
    val heartRateData: IntArray?
    val ecgData: IntArray?
}

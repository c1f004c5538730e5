package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.internal.DailyHealthDataParcelable

/**
 * The daily health records between two times.
 */
interface DailyHealthDataList : Result {
    val dataList: List<DailyHealthDataParcelable>
}

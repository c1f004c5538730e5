package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * The version of this app's package on the node.
 */
interface CapabilityPackageInfo : Result {
    val versionCode: Int
    val versionName: String
}

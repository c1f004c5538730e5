package com.heytap.wearable.oms.core

/** OmsLog.logDebug, as the core files call it. */
internal fun logDebug(tag: String, msg: String) = OmsLog.logDebug(tag, msg)

/** maskAddress, as an extension. */
internal fun String?.maskAddress(): String = maskAddress(this)

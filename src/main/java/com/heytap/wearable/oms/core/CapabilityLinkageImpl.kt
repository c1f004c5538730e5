/*
 * Value object returned by getLinkage, with equality, hash and string form all taken from the type
 * code and status. IsBluetoothNetProxyExecutor is not involved; GetLinkageExecutor and
 * GetLinkageFailure are its only builders shown.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.CapabilityLinkage
import com.heytap.wearable.oms.common.Status

class CapabilityLinkageImpl(override val type: Int, override val status: Status) : CapabilityLinkage {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapabilityLinkageImpl) return false

        if (type != other.type) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        // The hash combines the type and the status hash with the usual factor of 31. For example,
        // type 2 gives 62 + status.hashCode().
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "CapabilityLinkageImpl(type=$type, status=$status)"
    }
}

/*
 * Carries either a success value or a failure Status as a Result, and the two public constructors
 * keep those cases apart.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.common.Status

internal class SimpleResult<T> private constructor(value: T?, status: Status) : Result {

    private val value: T? = value

    private val mStatus: Status = status

    constructor(value: T) : this(value, Status.SUCCESS)

    constructor(status: Status) : this(null, status) {
        // Only a failure status is accepted here; passing a success status throws
        // IllegalStateException.
        Preconditions.checkState(!status.isSuccess, "status is success but no result")
    }

    override val status: Status get() {
        return mStatus
    }

    fun getValue(): T {
        Preconditions.checkState(mStatus.isSuccess, "status is ${mStatus.statusMessage}")
        // On a failed result this throws, using the status message. A success built from a null T
        // throws NullPointerException here.
        return value!!
    }


}

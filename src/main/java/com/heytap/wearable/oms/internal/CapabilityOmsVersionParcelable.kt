/*
 * Parcelable carrier of the OMS version pair together with the call's status. The two-int
 * constructor marks success, and the status-only constructor zeroes both versions for a failure.
 * writeToParcel and the Parcel constructor must keep the same order: self version, node version,
 * then status.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.CapabilityOmsVersion
import com.heytap.wearable.oms.common.Status

data class CapabilityOmsVersionParcelable(
    override val selfVersion: Int,
    override val nodeVersion: Int,
    override val status: Status
) : CapabilityOmsVersion, Parcelable {

    constructor(selfVersion: Int, nodeVersion: Int) : this(selfVersion, nodeVersion, Status.SUCCESS)
    constructor(status: Status) : this(0, 0, status)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selfVersion)
        dest.writeInt(nodeVersion)
        dest.writeParcelable(status, 0)
    }

    /**
     * A status that reads back as null becomes NODE_NOT_CONNECTED, so status is never null after
     * unparcelling.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readParcelable(Status::class.java.classLoader) ?: Status(CommonStatusCodes.NODE_NOT_CONNECTED)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapabilityOmsVersionParcelable> =
            object : Parcelable.Creator<CapabilityOmsVersionParcelable> {
                override fun createFromParcel(source: Parcel) = CapabilityOmsVersionParcelable(source)
                // Returns an array of nulls for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<CapabilityOmsVersionParcelable>(size)
            }
    }
}

/*
 * Parcelable carrier of this app's package version on the node, together with the call's status.
 * The code-and-name constructor marks success, and the status-only one gives code 0 and an empty
 * name. Parcel order is version code, version name, then status, and reading must follow the same
 * order.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.CapabilityPackageInfo
import com.heytap.wearable.oms.common.Status

data class CapabilityPackageInfoParcelable(
    override val versionCode: Int,
    override val versionName: String,
    override val status: Status
) : CapabilityPackageInfo, Parcelable {

    constructor(versionCode: Int, versionName: String) : this(versionCode, versionName, Status.SUCCESS)
    constructor(status: Status) : this(0, "", status)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(versionCode)
        dest.writeString(versionName)
        dest.writeParcelable(status, 0)
    }

    /**
     * A null name or status from the parcel falls back to "" and NODE_NOT_CONNECTED, keeping both
     * non-null as the primary constructor requires.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readParcelable(Status::class.java.classLoader) ?: Status(CommonStatusCodes.NODE_NOT_CONNECTED)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapabilityPackageInfoParcelable> =
            object : Parcelable.Creator<CapabilityPackageInfoParcelable> {
                override fun createFromParcel(source: Parcel) = CapabilityPackageInfoParcelable(source)
                override fun newArray(size: Int) = arrayOfNulls<CapabilityPackageInfoParcelable>(size)
            }
    }
}

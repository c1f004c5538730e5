/*
 * Carries a sleep data result (a start time, optional raw bytes and a status) across a Parcel. Its
 * equality, hashing and text output compare the byte array by its content.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.SportSleepData
import com.heytap.wearable.oms.common.Status
import java.util.Arrays

data class SportSleepDataParcelable(override val startTime:Int,override val sleepData:ByteArray?,override val status:Status): SportSleepData, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportSleepDataParcelable> = object : Parcelable.Creator<SportSleepDataParcelable> {
            override fun createFromParcel(source: Parcel): SportSleepDataParcelable {
                return SportSleepDataParcelable(source)
            }
            override fun newArray(size: Int): Array<SportSleepDataParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A missing status is read back as status code 8
    constructor(source: Parcel) : this(
        source.readInt(),
        source.createByteArray(),
        source.readParcelable(Status::class.java.classLoader)?: Status(CommonStatusCodes.INTERNAL_ERROR)
    )

    /**
     * Two instances are equal when their start times match, both arrays are null or hold the same
     * bytes, and their statuses are equal; the generated data-class equals would compare the
     * arrays by reference instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != SportSleepDataParcelable::class.java) return false

        other as SportSleepDataParcelable

        if (startTime != other.startTime) return false
        if (sleepData != null) {
            if (other.sleepData == null) return false
            if (!sleepData.contentEquals(other.sleepData)) return false
        } else if (other.sleepData != null) return false
        if (status != other.status) return false

        return true
    }
    override fun hashCode(): Int {
        var result = startTime
        // Uses the array's content hash, or 0 for null, so instances that equals calls equal also
        // get equal hashes.
        result = 31 * result + (sleepData?.contentHashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }
    /**
     * contentToString prints each byte, or null when the array is null.
     */
    override fun toString(): String {
        return StringBuilder("SportSleepDataParcelable(").
        append("startTime=").
        append(startTime).
        append(", sleepData=").
        append(sleepData.contentToString()).
        append(", status=").
        append(status).
        append(")").
        toString()
    }
    /**
     * Fields are written as int, byte array, status, the same order the Parcel constructor reads
     * them back in; reordering either side breaks the read. A null array written by writeByteArray
     * comes back as null from createByteArray.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startTime)
        dest.writeByteArray(sleepData)
        dest.writeParcelable(status, 0)
    }
    override fun describeContents(): Int {
        return 0
    }
}

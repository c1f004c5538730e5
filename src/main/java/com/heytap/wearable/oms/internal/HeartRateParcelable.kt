/*
 * Carries one heart-rate sample, made of a timestamp, a rate and a Status, as a Parcelable that
 * also implements HeartRateData. writeToParcel writes the two ints and then the Status, and the
 * Parcel constructor reads them back in that same order. CREATOR routes framework unmarshalling to
 * that constructor. equals and hashCode use all three fields.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.HeartRateData
import com.heytap.wearable.oms.common.Status

data class HeartRateParcelable(
    override val timestamp: Int,
    override val heartRate: Int,
    override val status: Status
): HeartRateData, Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return java.lang.StringBuilder()
            .append("HeartRateParcelable(timestamp=")
            .append(timestamp)
            .append(", heartRate=")
            .append(heartRate)
            .append(", status=")
            .append(status)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so other HeartRateData implementations never compare equal.
        if (other?.javaClass != javaClass) return false

        other as HeartRateParcelable

        if (timestamp != other.timestamp) return false
        if (heartRate != other.heartRate) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp
        result = 31 * result + heartRate
        result = 31 * result + status.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timestamp)
        parcel.writeInt(heartRate)
        // The caller's flags are passed on to the nested Status.
        parcel.writeParcelable(status, flags)
    }

    /**
     * Must match the write order: timestamp, then heartRate, then Status. The !! throws if the
     * parcel holds no Status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<Status>(Status::class.java.classLoader)!!
    )

    /**
     * A companion named CREATOR becomes the static CREATOR field that the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<HeartRateParcelable> {
        override fun createFromParcel(parcel: Parcel): HeartRateParcelable {
            return HeartRateParcelable(parcel)
        }

        override fun newArray(size: Int): Array<HeartRateParcelable?> {
            return arrayOfNulls(size)
        }
    }
}

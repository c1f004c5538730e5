/*
 * Carries one ECG measurement record between Android processes as a Parcelable that also
 * implements ElectorData. writeToParcel and the Parcel constructor must keep the same field order:
 * the id string, seven boxed numbers, two int arrays, then the Status parcelable. CREATOR sends
 * framework unmarshalling through that constructor. equals, hashCode and toString are written by
 * hand so that the two IntArray fields are compared, hashed and printed by content rather than by
 * reference.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.ElectorData
import com.heytap.wearable.oms.common.Status

data class EcgDataParcelable(
    override val ecgId: String?,
    override val startTime: Int?,
    override val endTime: Int?,
    override val duration: Int?,
    override val hand: Int?,
    override val measureType: Int?,
    override val avgHeartRate: Int?,
    override val gain: Float?,
    override val heartRateData: IntArray?,
    override val ecgData: IntArray?,
    override val status: Status
) : ElectorData, Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        // contentToString prints "null" for a null array and the elements otherwise, e.g. "[72,
        // 75]", so logs show the samples themselves.
        return "EcgDataParcelable(ecgId=$ecgId, startTime=$startTime, endTime=$endTime, duration=$duration, hand=$hand, measureType=$measureType, avgHeartRate=$avgHeartRate, gain=$gain, heartRateData=${heartRateData.contentToString()}, ecgData=${ecgData.contentToString()}, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so another ElectorData implementation holding the same
        // values is never equal.
        if (other?.javaClass != javaClass) return false

        other as EcgDataParcelable

        if (ecgId != other.ecgId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (duration != other.duration) return false
        if (hand != other.hand) return false
        if (measureType != other.measureType) return false
        if (avgHeartRate != other.avgHeartRate) return false
        if (gain != other.gain) return false
        // The arrays are equal only when both are null or both hold the same elements in the same
        // order.
        if (heartRateData != null) {
            if (other.heartRateData == null) return false
            if (!heartRateData.contentEquals(other.heartRateData)) return false
        } else if (other.heartRateData != null) return false
        if (ecgData != null) {
            if (other.ecgData == null) return false
            if (!ecgData.contentEquals(other.ecgData)) return false
        } else if (other.ecgData != null) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with the multiplier 31, and a null field adds 0, so a null startTime
        // hashes like startTime 0. equals still tells the two apart, and a hash collision is
        // permitted.
        var result = ecgId?.hashCode() ?: 0
        result = 31 * result + (startTime ?: 0)
        result = 31 * result + (endTime ?: 0)
        result = 31 * result + (duration ?: 0)
        result = 31 * result + (hand ?: 0)
        result = 31 * result + (measureType ?: 0)
        result = 31 * result + (avgHeartRate ?: 0)
        result = 31 * result + (gain?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the contentEquals checks in equals.
        result = 31 * result + (heartRateData?.contentHashCode() ?: 0)
        result = 31 * result + (ecgData?.contentHashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ecgId)
        // writeValue puts a type tag before each value, so a null Int or Float comes back as null;
        // the matching readValue calls depend on that tag.
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
        parcel.writeValue(duration)
        parcel.writeValue(hand)
        parcel.writeValue(measureType)
        parcel.writeValue(avgHeartRate)
        parcel.writeValue(gain)
        // A null array is written as null, and createIntArray in the Parcel constructor restores
        // it as null.
        parcel.writeIntArray(heartRateData)
        parcel.writeIntArray(ecgData)
        parcel.writeParcelable(status, flags)
    }

    /**
     * Reads in the exact order writeToParcel writes. "as? Int" turns null or a value of another
     * type into null instead of throwing. The final !! throws if the parcel holds no Status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.createIntArray(),
        parcel.createIntArray(),
        parcel.readParcelable(Status::class.java.classLoader)!!
    )

    /**
     * A companion object named CREATOR shows up as a static CREATOR field, which is where Android
     * looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<EcgDataParcelable> {
        override fun createFromParcel(parcel: Parcel): EcgDataParcelable {
            return EcgDataParcelable(parcel)
        }

        override fun newArray(size: Int): Array<EcgDataParcelable?> {
            // The framework fills the null slots after it allocates the array.
            return arrayOfNulls(size)
        }
    }
}

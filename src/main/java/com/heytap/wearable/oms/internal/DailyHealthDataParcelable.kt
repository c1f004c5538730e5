/*
 * Flattens one daily record into four ints in the order timestamp, step, calorie, distance, and
 * rebuilds it from that same order. Swapping any two writes would swap those fields on read.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * One daily health record: its time and the day's steps, calories and distance.
 */
data class DailyHealthDataParcelable(
    val timestamp: Int,
    val step: Int,
    val calorie: Int,
    val distance: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timestamp)
        dest.writeInt(step)
        dest.writeInt(calorie)
        dest.writeInt(distance)
    }

    /**
     * Kotlin evaluates arguments left to right, so the four reads match the write order.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readInt(), source.readInt())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyHealthDataParcelable> =
            object : Parcelable.Creator<DailyHealthDataParcelable> {
                override fun createFromParcel(source: Parcel) = DailyHealthDataParcelable(source)
                override fun newArray(size: Int) = arrayOfNulls<DailyHealthDataParcelable>(size)
            }
    }
}

/*
 * Value type pairing a status code with an optional message. It serves as its own Result, so a
 * bare Status works wherever a Result is expected. It is Parcelable, so it can be written to and
 * rebuilt from a Parcel.
 */
package com.heytap.wearable.oms.common

import android.os.Parcel
import android.os.Parcelable

data class Status @JvmOverloads constructor(
    private val code: Int,
    private val message: String? = null
) : Result, Parcelable {

    val statusCode: Int get() = code

    /**
     * Uses the stored message when present and the code's name otherwise. For example, Status(15)
     * yields "TIMEOUT", but Status(15, "x") yields "x".
     */
    val statusMessage: String get() = message ?: CommonStatusCodes.getStatusCodeString(code)

    val isSuccess: Boolean get() = code == CommonStatusCodes.SUCCESS

    override val status: Status get() = this

    override fun toString(): String = "Status(code=$code, message=$message)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(message)
    }

    companion object {

        @JvmField
        val SUCCESS: Status = Status(CommonStatusCodes.SUCCESS)

        /** Creates a [Status] instance from a [Parcel]. */
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel) = Status(source)

            override fun newArray(size: Int) = arrayOfNulls<Status>(size)

        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, int then string. Changing one
     * order without the other corrupts both fields.
     */
    constructor(source: Parcel) : this(
        code = source.readInt(),
        message = source.readString()
    )
}

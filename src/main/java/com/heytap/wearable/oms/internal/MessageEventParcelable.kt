/*
 * Carries one received message as a Parcelable that also acts as a Result: a request id, a path,
 * an optional byte payload and the sending node's id. status is not stored, so every instance
 * reports Status.SUCCESS and nothing about status goes into the parcel. writeToParcel and the
 * Parcel constructor share the same four-field order. equals and hashCode treat the payload by
 * content.
 */
package com.heytap.wearable.oms.internal

import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.MessageEvent
import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.common.Status

data class MessageEventParcelable(
    override val requestId: Int,
    override val path: String,
    override val data: ByteArray?,
    override val sourceNodeId: String
) : MessageEvent, Result, Parcelable {

    /**
     * status is not a constructor property, so equals, hashCode, toString and parcelling all leave
     * it out.
     */
    override val status: Status
        get() = Status.SUCCESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as MessageEventParcelable

        if (requestId != other.requestId) return false
        if (path != other.path) return false
        // A null payload equals only another null payload; otherwise the bytes must match element
        // by element.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false
        if (sourceNodeId != other.sourceNodeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId
        result = 31 * result + path.hashCode()
        result = 31 * result + (data?.contentHashCode() ?: 0)
        result = 31 * result + sourceNodeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageEventParcelable(requestId=$requestId, path=$path, data=${data.contentToString()}, sourceNodeId=$sourceNodeId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestId)
        dest.writeString(path)
        // A null payload is written as null, and createByteArray reads it back as null.
        dest.writeByteArray(data)
        dest.writeString(sourceNodeId)
    }

    override fun describeContents(): Int = 0

    /**
     * A null string read from the parcel becomes "", which keeps path and sourceNodeId non-null. A
     * sender's null therefore arrives as an empty string.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.createByteArray(),
        source.readString() ?: ""
    )

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is where the Parcelable
        // framework finds it.
        @JvmField
        val CREATOR: Parcelable.Creator<MessageEventParcelable> =
            object : Parcelable.Creator<MessageEventParcelable> {
                override fun createFromParcel(source: Parcel): MessageEventParcelable =
                    MessageEventParcelable(source)

                override fun newArray(size: Int): Array<MessageEventParcelable?> = arrayOfNulls(size)
            }
    }
}

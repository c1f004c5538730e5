/*
 * Pairs a node id with a Status and acts as both a Node and a NodeClient.NodeResult, whose node is
 * the instance itself. The secondary constructors cover the two common cases: an id alone gets
 * Status.SUCCESS, and a status alone gets an empty id for results with no node. The parcel holds
 * the id and then the Status. On read, missing values fall back to "" and to
 * Status(NODE_NOT_CONNECTED) instead of throwing.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.Node
import com.heytap.wearable.oms.NodeClient
import com.heytap.wearable.oms.common.Status

data class NodeParcelable(override val id: String, override val status: Status) : Node, NodeClient.NodeResult, Parcelable {
    /**
     * Returns this, so the result and its node are the same object and share one status.
     */
    override val node: Node
        get() = this

    constructor(id: String) : this(id, Status.SUCCESS)

    /**
     * Results built only from a status carry "" as their id.
     */
    constructor(status: Status) : this("", status)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeParcelable) return false

        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return java.lang.StringBuilder()
            .append("NodeParcelable(id=")
            .append(id)
            .append(", status=")
            .append(status)
            .append(')')
            .toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The nested Status is always written with flags 0, whatever flags the caller passed.
        dest.writeParcelable(status, 0)
    }

    /**
     * A null id reads as "". A missing Status becomes NODE_NOT_CONNECTED rather than throwing,
     * unlike the other parcelables here, which use !!.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readParcelable(Status::class.java.classLoader) ?: Status(CommonStatusCodes.NODE_NOT_CONNECTED)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeParcelable> = object : Parcelable.Creator<NodeParcelable> {
            override fun createFromParcel(source: Parcel): NodeParcelable = NodeParcelable(source)

            override fun newArray(size: Int): Array<NodeParcelable?> = arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable list of daily health records together with the call's status. The records are written
 * as a typed list and rebuilt through DailyHealthDataParcelable.CREATOR, followed by the status.
 * Reading and writing keep that order.
 */
package com.heytap.wearable.oms.internal

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.os.Parcel
import android.os.Parcelable
import com.heytap.wearable.oms.DailyHealthDataList
import com.heytap.wearable.oms.common.Status

data class DailyHealthDataListParcelable(
    override val dataList: List<DailyHealthDataParcelable>,
    override val status: Status
) : DailyHealthDataList, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(dataList)
        dest.writeParcelable(status, 0)
    }

    /**
     * A null list becomes an empty ArrayList and a null status becomes NODE_NOT_CONNECTED, so
     * neither property is null after unparcelling.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(DailyHealthDataParcelable.CREATOR) ?: ArrayList(),
        source.readParcelable(Status::class.java.classLoader) ?: Status(CommonStatusCodes.NODE_NOT_CONNECTED)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyHealthDataListParcelable> =
            object : Parcelable.Creator<DailyHealthDataListParcelable> {
                override fun createFromParcel(source: Parcel) = DailyHealthDataListParcelable(source)
                override fun newArray(size: Int) = arrayOfNulls<DailyHealthDataListParcelable>(size)
            }
    }
}

/*
 * Holds a time and a distance as nullable strings and parcels them as two strings, read back in
 * the same order.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

data class TimeDistancesItem(
    val time: String?,
    val distance: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(time)
        parcel.writeString(distance)
    }

    /**
     * The read order must match writeToParcel: time first, then distance.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TimeDistancesItem> {
            override fun createFromParcel(parcel: Parcel) = TimeDistancesItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<TimeDistancesItem?>(size)
        }
    }
}

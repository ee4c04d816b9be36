/*
 * Pairs an optional travel leg with an optional to_passenger leg, each a TimeDistancesItem, for
 * Gson and Parcel transport; each leg is parcelled as a 1 or 0 presence flag followed by its
 * fields.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeDistances(

    val travel: TimeDistancesItem?,
    @SerializedName("to_passenger") val toPassenger: TimeDistancesItem?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Writes 1 and then the item's fields; writeInt(0) runs only when travel is null, because
        // run returns Unit, which is non-null.
        travel?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, p1)
        } ?: parcel.writeInt(0)
        toPassenger?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, p1)
        } ?: parcel.writeInt(0)
    }

    /**
     * Reads the flags in write order, travel first and then toPassenger; any nonzero flag means an
     * item follows.
     */
    private constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            0 -> null
            else -> TimeDistancesItem.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> TimeDistancesItem.CREATOR.createFromParcel(parcel)
        }
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeDistances> {
            override fun createFromParcel(parcel: Parcel) = TimeDistances(parcel)

            override fun newArray(size: Int) = arrayOfNulls<TimeDistances?>(size)
        }
    }
}

/*
 * Holds a nullable latitude and longitude that can be passed on as a Parcelable.
 * ServiceApplication writes its destination through this class because PositionDestination is not
 * Parcelable.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Position(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
) : Parcelable {

    // A 0/1 flag precedes each coordinate so that null survives the round trip.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * For example, latitude 40.5 with a null longitude writes 1, 40.5, 0. The constructor reads a
     * flag for each coordinate and then a double only where the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(latitude, longitude).forEach {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel) = Position(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Position>(size)
    }
}

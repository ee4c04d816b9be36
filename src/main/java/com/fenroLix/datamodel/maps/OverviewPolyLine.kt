/*
 * Holds a route's encoded polyline string so that Gson can read it and it can be passed in a
 * parcel. writeToParcel writes the one nullable points string and CREATOR reads it back, and a
 * null value survives the round trip.
 */
package com.fenroLix.datamodel.maps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An encoded polyline (MapsUtils.decodePoly decodes it).
 */
class OverviewPolyLine(
    @SerializedName("points")
    val points: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverviewPolyLine> {
        override fun createFromParcel(parcel: Parcel): OverviewPolyLine {
            return OverviewPolyLine(parcel.readString())
        }

        override fun newArray(size: Int): Array<OverviewPolyLine?> {
            return arrayOfNulls(size)
        }
    }
}

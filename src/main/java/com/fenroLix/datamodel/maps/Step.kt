/*
 * Holds a step's start and end as platform Location objects plus a polyline. Both locations go
 * through writeParcelable, which also records their class name, while the polyline writes its own
 * fields inline.
 */
package com.fenroLix.datamodel.maps

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Step(
    @SerializedName("start_location")
    private val startLocation: Location,
    @SerializedName("end_location")
    private val endLocation: Location,
    @SerializedName("polyline")
    private val polyline: OverviewPolyLine
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(startLocation, flags)
        parcel.writeParcelable(endLocation, flags)
        polyline.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            return Step(
                parcel.readParcelable(Step::class.java.classLoader),
                parcel.readParcelable(Step::class.java.classLoader),
                OverviewPolyLine.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }
}

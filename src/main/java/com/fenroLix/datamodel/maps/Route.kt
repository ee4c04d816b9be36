/*
 * Represents a route as a bounding box, a list of legs and an overview polyline, all filled by
 * Gson. Bound and each Leg append their own fields to the same Parcel, so createFromParcel must
 * read bound, leg count, legs and polyline in exactly that sequence.
 */
package com.fenroLix.datamodel.maps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Route(
    @SerializedName("bounds")
    val bound: Bound,
    @SerializedName("legs")
    val legs: List<Leg>,
    @SerializedName("overview_polyline")
    val overviewPolyline: OverviewPolyLine
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        bound.writeToParcel(this, flags)
        // The leg count comes before the legs so that reading can size the list and stop after the
        // last leg. For two legs it writes 2, then the two legs.
        writeInt(legs.size)
        legs.forEach { leg ->
            leg.writeToParcel(this, flags)
        }
        overviewPolyline.writeToParcel(this, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {

            val bounds = Bound.createFromParcel(parcel)

            val legsSize = parcel.readInt()
            val legs = ArrayList<Leg>(legsSize)

            (0 until legsSize).forEach { _ ->
                legs.add(Leg.createFromParcel(parcel))
            }

            return Route(
                bounds,
                legs,
                OverviewPolyLine.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }
}

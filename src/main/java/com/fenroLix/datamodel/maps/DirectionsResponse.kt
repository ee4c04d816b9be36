/*
 * Carries a route answer between Gson parsing and Android parcels. writeToParcel writes the
 * status, then the route count, then each route in turn. CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together.
 */
package com.fenroLix.datamodel.maps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A Directions-style route answer; status is "OK" or, without a route, "ZERO_RESULTS".
 */
class DirectionsResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("routes")
    val routes: List<Route>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        // The count written first tells the reader how many Route records follow; without it the
        // reader could not tell where the list ends.
        parcel.writeInt(routes.size)
        routes.forEach { route ->
            route.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionsResponse> {
        override fun createFromParcel(parcel: Parcel): DirectionsResponse {
            // Read order mirrors writeToParcel: status, route count, routes.
            val status = parcel.readString()
            val routes = ArrayList<Route>()
            repeat(parcel.readInt()) {
                routes.add(Route.createFromParcel(parcel))
            }
            return DirectionsResponse(status, routes)
        }

        override fun newArray(size: Int): Array<DirectionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

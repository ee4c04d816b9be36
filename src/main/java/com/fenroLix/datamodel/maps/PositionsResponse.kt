/*
 * Wraps the list of position strings from the positions key and parcels it as one string list.
 */
package com.fenroLix.datamodel.maps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PositionsResponse(
    @SerializedName("positions")
    val positions: ArrayList<String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(positions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionsResponse> {
        override fun createFromParcel(parcel: Parcel): PositionsResponse {
            // Rebuilds the list in the order writeStringList wrote it.
            return PositionsResponse(
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PositionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

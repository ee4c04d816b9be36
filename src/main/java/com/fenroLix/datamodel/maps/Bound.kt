/*
 * Holds the northeast and southwest corners read by Gson from the annotated keys. It is parcelled
 * by writing both corners back to back.
 */
package com.fenroLix.datamodel.maps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Bound(
    @SerializedName("northeast")
    val northeast: MapsLocation,
    @SerializedName("southwest")
    val southwest: MapsLocation
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        northeast.writeToParcel(dest, flags)
        southwest.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bound> {
        /**
         * Reads northeast first, then southwest, to match the order in writeToParcel. Reversing
         * either order would swap the corners.
         */
        override fun createFromParcel(parcel: Parcel): Bound {
            return Bound(
                MapsLocation.createFromParcel(
                    parcel
                ),
                MapsLocation.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<Bound?> {
            return arrayOfNulls(size)
        }
    }
}

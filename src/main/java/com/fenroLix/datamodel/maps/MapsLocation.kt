package com.fenroLix.datamodel.maps

import android.os.Parcel
import android.os.Parcelable

/**
 * A point of a route leg or bound. Nothing in the app reads its coordinates yet, so none are
 * declared and nothing is parcelled.
 */
class MapsLocation : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapsLocation> {
        override fun createFromParcel(parcel: Parcel): MapsLocation {
            return MapsLocation()
        }

        override fun newArray(size: Int): Array<MapsLocation?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * FareResponse carries distance and time strings plus an optional Fare, mapped by Gson and
 * parcelable for passing between Android components. The nested Fare follows a presence flag and
 * uses Fare's own parcel layout, so the two classes must stay consistent.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FareResponse(
        @SerializedName("distance") var distance: String? = "",
        @SerializedName("time") var time: String?="",
        @SerializedName("fare") var fare: Fare?)
    : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Fare.CREATOR.createFromParcel(parcel) )

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distance)
        parcel.writeString(time)
        // A 0 tells the reader to skip Fare.CREATOR entirely, and a 1 means the Fare's fields
        // follow directly.
        if (fare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because fare is a var, which Kotlin will not smart-cast
            // after the null check.
            fare?.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FareResponse> {
        override fun createFromParcel(parcel: Parcel): FareResponse {
            return FareResponse(parcel)
        }

        override fun newArray(size: Int): Array<FareResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one taxi's details, mostly as strings, so Gson can read them from JSON and Android can
 * pass them as a Parcel. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. The two must change together
 * whenever a field is added, removed or moved. The nullable rating is preceded by an int presence
 * flag, because a Parcel has no nullable double.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Taxi(
    val permalink: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val license: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val model: String? = null,
    val distance: String? = null,
    val time: String? = null,
    val plate: String? = null,
    val telephone: String? = null,
    @SerializedName(value = "rate", alternate = ["rating"]) val rating: Double? = null,
    @SerializedName("extra_options_description") val extraOptionsDescription: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permalink)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(license)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(model)
        parcel.writeString(distance)
        parcel.writeString(time)
        parcel.writeString(plate)
        parcel.writeString(telephone)
        // A 0 flag marks a missing rating and no double follows; a rating of 4.5 writes 1 and then
        // 4.5.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rating)
        }
        parcel.writeString(extraOptionsDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Taxi> {
        override fun createFromParcel(parcel: Parcel): Taxi {
            return Taxi(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // rating is preceded by a presence flag
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<Taxi?> {
            return arrayOfNulls(size)
        }
    }
}

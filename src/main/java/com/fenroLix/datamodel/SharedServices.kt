/*
 * Carries one shared service and its location, decoded by Gson from the annotated JSON keys and
 * sent between Android components as a Parcelable. The parcel layout is positional, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SharedServices(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("permalink") var permalink: String? = null,
    @SerializedName("agrupacion") var agrupacion: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("address") var address: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(permalink)
        parcel.writeString(agrupacion)
        // Latitude and longitude use the same presence flag as id: a 1 followed by a double, or a
        // lone 0 for null. For example, a null latitude and a longitude of 2.5 write 0, 1, 2.5.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<SharedServices> {
        override fun createFromParcel(parcel: Parcel): SharedServices {
            // Reads back in write order: the flagged id, two strings, two flagged doubles, then
            // address.
            return SharedServices(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SharedServices?> {
            return arrayOfNulls(size)
        }
    }
}

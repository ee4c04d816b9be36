/*
 * Holds an address that Gson fills from Spanish-keyed JSON and that travels between Android
 * components as a Parcelable. The parcel holds only the thirteen strings, with no keys, so
 * writeToParcel and the secondary constructor must list the fields in the same order. Adding,
 * removing or reordering a field means changing both lists.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Keys are Spanish like AddressOrigin's. idOriginShared is set only for a shared-service origin
 * (ListSharedOriginsActivity), never from JSON.
 */
data class Address(
    @SerializedName("nombre") val name: String? = null,
    @SerializedName("numero") val number: String? = null,
    @SerializedName("piso") val floor: String? = null,
    @SerializedName("calle") var street: String? = null,
    @SerializedName("localidad") val locality: String? = null,
    @SerializedName("provincia") val province: String? = null,
    @SerializedName("pais") val country: String? = null,
    @SerializedName("datos_extra") val extraData: String? = null,
    @SerializedName("latitud") val latitude: String? = null,
    @SerializedName("longitud") val longitude: String? = null,
    @SerializedName("location_id") val locationId: String? = null,
    @SerializedName("codigo_postal") val postalCode: String? = null,
    val idOriginShared: String? = null
) : Suggestion(2), Parcelable {

    // Reads in the order writeToParcel writes; every field is a nullable String.
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field is written as a null string and reads back as null, so every field keeps
        // its nullness across the round trip.
        listOf(name, number, floor, street, locality, province, country, extraData, latitude,
            longitude, locationId, postalCode, idOriginShared).forEach { dest.writeString(it) }
    }

    override fun describeContents(): Int {
        // No flags, since the parcel holds only strings.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static Address.CREATOR that Android looks up
     * to rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) = Address(parcel)
        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }
}

/*
 * Holds an address as nine nullable strings that Gson maps from Spanish JSON keys and that Android
 * can pass between components as a Parcelable. The private Parcel constructor reads the fields in
 * the same order writeToParcel writes them, and CREATOR exposes that constructor to the framework.
 * The companion factory copies a datamodel Address and builds a display name from its parts when
 * the Address has none.
 */
package com.fenroLix

import android.os.Parcel
import android.os.Parcelable
import com.fenroLix.datamodel.Address
import com.google.gson.annotations.SerializedName

data class AddressOrigin(
    @SerializedName("nombre")
    var name: String? = null,
    @SerializedName("numero")
    var number: String? = null,
    @SerializedName("piso")
    var floor: String? = null,
    @SerializedName("localidad")
    var locality: String? = null,
    @SerializedName("provincia")
    var province: String? = null,
    @SerializedName("pais")
    var country: String? = null,
    @SerializedName("datos_extra")
    var extraData: String? = null,
    @SerializedName("latitud")
    var latitude: String? = null,
    @SerializedName("longitud")
    var longitude: String? = null
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order field for field; reordering either side shifts every
     * value into the wrong property.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        number = parcel.readString(),
        floor = parcel.readString(),
        locality = parcel.readString(),
        province = parcel.readString(),
        country = parcel.readString(),
        extraData = parcel.readString(),
        latitude = parcel.readString(),
        longitude = parcel.readString()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(floor)
        parcel.writeString(locality)
        parcel.writeString(province)
        parcel.writeString(country)
        parcel.writeString(extraData)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressOrigin> {
            override fun createFromParcel(parcel: Parcel): AddressOrigin {
                return AddressOrigin(parcel)
            }
            override fun newArray(size: Int): Array<AddressOrigin?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies every field one to one except name, which may instead be composed from the
         * street, number, locality and province.
         */
        fun addressOrigin(address: Address): AddressOrigin {
            val addressOriginNew = AddressOrigin()
            addressOriginNew.country = address.country
            addressOriginNew.number = address.number

            // Builds a label when name is null or empty, and adds each separator only when text
            // already precedes it: street Main, number 12, no locality and province Cordoba give
            // "Main 12, Cordoba", while a missing street gives "12, Cordoba".
            if (address.name.isNullOrEmpty()) {
                val sb = StringBuilder()

                if (!address.street.isNullOrEmpty()) {
                    sb.append(address.street)
                }

                if (!address.number.isNullOrEmpty()) {
                    sb.append(if (sb.toString().isEmpty()) address.number else " ${address.number}")
                }

                if (!address.locality.isNullOrEmpty()) {
                    sb.append(if (sb.toString().isEmpty()) address.locality else ", ${address.locality}")
                }

                if (!address.province.isNullOrEmpty()) {
                    sb.append(if (sb.toString().isEmpty()) address.province else ", ${address.province}")
                }
                // If all four parts are null or empty, name becomes an empty string rather than
                // null.
                addressOriginNew.name = sb.toString()
            } else {
                addressOriginNew.name = address.name
            }

            addressOriginNew.floor = address.floor
            addressOriginNew.locality = address.locality
            addressOriginNew.province = address.province
            addressOriginNew.extraData = address.extraData
            addressOriginNew.latitude = address.latitude
            addressOriginNew.longitude = address.longitude

            return addressOriginNew
        }
    }
}

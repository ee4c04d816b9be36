/*
 * Carries the Google sign-in request, which Gson serialises as JSON under the snake_case keys in
 * the annotations, and lets it pass between Android components as a Parcelable. avatar has no
 * annotation, so Gson uses its field name. writeToParcel and the Parcel constructor must handle
 * the eleven fields in the same order, or values land in the wrong properties. The CREATOR
 * companion rebuilds instances through that constructor.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginGoogleRequest(
    @SerializedName(value = "google_uid")
    var google_uid : String? = null,
    @SerializedName(value = "email")
    var email: String? = null,
    @SerializedName(value = "agrupacion_id")
    var groupId: String? = null,
    @SerializedName(value = "phone")
    var phone: String? = null,
    @SerializedName(value = "country")
    var country: String? = null,
    @SerializedName(value = "taxi_license")
    var taxi_license: String? = null,
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "utc_offset")
    var utc_offset: Int? = null,
    @SerializedName(value = "nif")
    var nif: String? = null,
    @SerializedName(value = "promo_code")
    var promo_code: String? = null,
    val avatar: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null utc_offset, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Strings go out in constructor order, and utc_offset takes one int (0) when null or two ints
     * otherwise. For example, an offset of 60 writes 1 and then 60.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(google_uid)
        parcel.writeString(email)
        parcel.writeString(groupId)
        parcel.writeString(phone)
        parcel.writeString(country)
        parcel.writeString(taxi_license)
        parcel.writeString(name)
        // A local copy lets the compiler smart-cast the mutable property to a non-null Int.
        val utcOffset = utc_offset
        if (utcOffset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(utcOffset)
        }
        parcel.writeString(nif)
        parcel.writeString(promo_code)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginGoogleRequest> {
        override fun createFromParcel(parcel: Parcel): LoginGoogleRequest {
            return LoginGoogleRequest(parcel)
        }

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<LoginGoogleRequest?> {
            return arrayOfNulls(size)
        }
    }
}

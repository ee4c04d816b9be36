/*
 * Carries a traveler's name and phone, mapped from the JSON keys nombre and telefono_aviso, and
 * parcels both as nullable strings.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Traveler(
    @SerializedName("nombre")
    var name: String?,
    @SerializedName("telefono_aviso")
    var phone: String?
) : Parcelable {
    /**
     * CREATOR calls this constructor; it reads name and then phone, matching writeToParcel's
     * order.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Traveler> = object : Parcelable.Creator<Traveler> {
            override fun createFromParcel(source: Parcel): Traveler = Traveler(source)
            override fun newArray(size: Int): Array<Traveler?> = arrayOfNulls(size)
        }
    }
}

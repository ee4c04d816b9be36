package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Row kinds of the extra-options list. The app sets them; they are not in the JSON.
 */
enum class TYPE { LANGUAGE, OPTION, TRAVELER, PASSENGERS, HEADER }

/**
 * An option, taxi language or cancellation reason, identified by key.
 */
data class Extra(
    @SerializedName("key") val key: String,
    @SerializedName("description") var description: String? = null,
    @SerializedName("show") val show: Boolean = false
) : Parcelable {

    var typeOfExtra: TYPE? = null

    // Reads in the order writeToParcel writes: key, description, show, then the type's name.
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0) {
        typeOfExtra = parcel.readString()?.let { TYPE.valueOf(it) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(typeOfExtra?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extra> {
        override fun createFromParcel(parcel: Parcel) = Extra(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Extra>(size)
    }
}

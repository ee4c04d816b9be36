/*
 * Makes the share link both a Gson-read JSON object and a Parcelable. writeToParcel writes its one
 * nullable url string, and the CREATOR reads it back through the secondary constructor.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The public link to follow a service.
 */
data class Share(@SerializedName("url") val url: String? = null) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel) = Share(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Share>(size)
    }
}

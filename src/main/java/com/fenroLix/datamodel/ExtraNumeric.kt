/*
 * Holds a labelled extra charge, filled by Gson and passed on as a Parcelable: a nullable label,
 * then a float value.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An extra charge of a service's amounts.
 */
data class ExtraNumeric(
    @SerializedName("label") val label: String?,
    @SerializedName("value") val value: Float
) : Parcelable {

    /**
     * Reads the label, then the value, matching writeToParcel; the value is non-null, so no flag
     * is needed.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The value is written last, after the label.
        parcel.writeFloat(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraNumeric> {
        override fun createFromParcel(parcel: Parcel) = ExtraNumeric(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ExtraNumeric>(size)
    }
}

/*
 * Holds one labelled value that Gson fills from the JSON keys label, value, key and numeric, and
 * passes it between Android components as a Parcelable. The parcel constructor must read fields in
 * the same order that writeToParcel writes them.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Breakdown(
    @field:SerializedName("label")
    val label: String?,

    @field:SerializedName("value")
    val value: String,

    @field:SerializedName("key")
    val key: String?,

    @field:SerializedName("numeric")
    val numeric: Float?

) : Parcelable {
    /**
     * Reads label, value and key, then an int flag. A flag of 0 means numeric was null and no
     * float follows; any other flag means one float follows. A null value makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(key)
        parcel.writeInt(numeric?.let { 1 } ?: 0)
        numeric?.let { parcel.writeFloat(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Breakdown> {
        override fun createFromParcel(parcel: Parcel): Breakdown {
            return Breakdown(parcel)
        }

        override fun newArray(size: Int): Array<Breakdown?> {
            return arrayOfNulls(size)
        }
    }
}

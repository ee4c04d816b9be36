/*
 * Holds an optional penalty amount and currency as strings, and round-trips both through a Parcel
 * in the same order. Either field may be null on both sides.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Penalty(
    val amount: String? = null,
    val currency: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<Penalty> {
        override fun createFromParcel(parcel: Parcel): Penalty {
            return Penalty(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Penalty?> {
            return arrayOfNulls(size)
        }
    }

}

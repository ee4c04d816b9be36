/*
 * Holds a card's month and year, filled by Gson and passed on as a Parcelable of two ints. Keys
 * the server leaves out stay 0.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Expiration date of a stored card (Payment.expiresDate), shown as MM/YY.
 */
class ExpirationDate(
    @SerializedName("month") val month: Int = 0,
    @SerializedName("year") val year: Int = 0
) : Parcelable {

    /**
     * Both parts are padded to two digits and the year keeps only its last two. For example, month
     * 3 and year 124 give "03/24", and the defaults give "00/00".
     */
    override fun toString() = String.format("%02d/%02d", month, year % 100)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(month)
        parcel.writeInt(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpirationDate> {
        /**
         * The arguments are evaluated left to right, so month is read before year, as written.
         */
        override fun createFromParcel(parcel: Parcel) = ExpirationDate(parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<ExpirationDate>(size)
    }
}

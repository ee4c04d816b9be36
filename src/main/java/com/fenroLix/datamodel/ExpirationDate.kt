package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Expiration date of a stored card (Payment.expiresDate). Nothing in the app reads its fields
 * yet, so none are declared and nothing is parcelled.
 */
class ExpirationDate : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpirationDate> {
        override fun createFromParcel(parcel: Parcel) = ExpirationDate()
        override fun newArray(size: Int) = arrayOfNulls<ExpirationDate>(size)
    }
}

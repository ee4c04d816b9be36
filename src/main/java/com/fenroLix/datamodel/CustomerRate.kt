/*
 * Holds one star rating, filled by Gson from "rate" and passed on as a Parcelable holding a single
 * float.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The stars the customer gave a service.
 */
data class CustomerRate(@SerializedName("rate") val rate: Float) : Parcelable {

    /**
     * Reads the one float writeToParcel writes. The rate is non-null, so no null flag comes before
     * it.
     */
    constructor(parcel: Parcel) : this(parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerRate> {
        override fun createFromParcel(parcel: Parcel) = CustomerRate(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CustomerRate>(size)
    }
}

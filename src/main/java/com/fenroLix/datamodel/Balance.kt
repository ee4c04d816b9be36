package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Answer of GET account/balance/{id}, kept on its Agrupation: the amount in the agrupation's
 * currency.
 */
class Balance(@SerializedName("amount") val amount: Float? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel) = Balance(parcel.readValue(Float::class.java.classLoader) as Float?)
        override fun newArray(size: Int) = arrayOfNulls<Balance>(size)
    }
}

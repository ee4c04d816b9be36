package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Answer of GET account/balance/{id}, kept on its Agrupation. Nothing in the app reads its
 * fields yet, so none are declared and nothing is parcelled.
 */
class Balance : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel) = Balance()
        override fun newArray(size: Int) = arrayOfNulls<Balance>(size)
    }
}

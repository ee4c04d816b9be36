/*
 * Carries a service's amount, gateway, toll, tip and totals as text, filled by Gson and passed on
 * as a Parcelable. The parcel holds six strings in declaration order. The parcel constructor reads
 * them back in that same order, so both lists must change together.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A service's amounts as formatted text.
 */
data class Amounts(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("gateway") val gateway: String? = null,
    @SerializedName("toll") val toll: String? = null,
    @SerializedName("tip") val tip: String? = null,
    @SerializedName("total_amount_without_tip") val total_amount_without_tip: String? = null,
    @SerializedName("total") val total: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls are written as null strings and come back as null.
        listOf(amount, gateway, toll, tip, total_amount_without_tip, total).forEach { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Amounts> {
        override fun createFromParcel(parcel: Parcel) = Amounts(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Amounts>(size)
    }
}

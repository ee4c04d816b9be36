/*
 * Holds a breakdown of monetary amounts as floats, filled from JSON through the Gson key names and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, because a Parcel carries no field names. The
 * nine floats go first. The optional extras list follows as a presence flag, then a count, then
 * each element's own parcel record, so adding or reordering a field means changing both methods
 * together.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NumericAmount(
        @SerializedName("numeric_total") val numericTotal: Float,
        @SerializedName("numeric_amount") val numericAmount: Float,
        @SerializedName("numeric_gateway") val numericGateway: Float,
        @SerializedName("numeric_toll") val numeriToll: Float,
        @SerializedName("numeric_other_amount") val numericOtherAmount: Float,
        @SerializedName("numeric_paid") val numericPaid: Float,
        @SerializedName("numeric_pending") val numericPending: Float,
        @SerializedName("numeric_tip") val numericTip: Float,
        @SerializedName("numeric_total_amount_without_tip") val numericTtotalAmountWithoutTip: Float,
        val extras: ArrayList<ExtraNumeric>? = null
) : Parcelable{

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(numericTotal)
        parcel.writeFloat(numericAmount)
        parcel.writeFloat(numericGateway)
        parcel.writeFloat(numeriToll)
        parcel.writeFloat(numericOtherAmount)
        parcel.writeFloat(numericPaid)
        parcel.writeFloat(numericPending)
        parcel.writeFloat(numericTip)
        parcel.writeFloat(numericTtotalAmountWithoutTip)
        // A null list is written as a single 0. An empty list is written as 1 then 0, so it comes
        // back as an empty list rather than null.
        if(extras == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(extras.size)
            // Each ExtraNumeric writes its own record inline. With two extras the stream is 1, 2,
            // record, record.
            for(extra in extras)
                extra.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NumericAmount> {
        override fun createFromParcel(parcel: Parcel): NumericAmount {
            return NumericAmount(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    if(parcel.readInt() == 0) null else {
                        val readInt = parcel.readInt()
                        // The list is created with the read count as its initial capacity, so
                        // filling it does not resize.
                        ArrayList<ExtraNumeric>(readInt).apply {
                            for (i in 0 until readInt)
                                add(ExtraNumeric.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<NumericAmount?> {
            return arrayOfNulls(size)
        }
    }

}

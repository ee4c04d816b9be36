/*
 * Describes a payment method, mapped from JSON by Gson and made Parcelable so it can travel in
 * Intents and Bundles. It carries an id, a display name, optional URLs, an optional expiration
 * date and several flags. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order. Booleans are encoded as ints, and the nullable ExpirationDate is preceded by a presence
 * flag.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment(
        @SerializedName("id") val id: String,
        @SerializedName("class_name") val className: String,
        @SerializedName("name") val name: String,
        @SerializedName("url") val url: String?,
        @SerializedName("token_available") val tokenAvailable:Boolean,
        @SerializedName("require_credit_card") val requireCreditCard: Boolean,
        @SerializedName("conditions_url") val conditionsURl: String?,
        @SerializedName("default") var default: Boolean,
        @SerializedName("can_be_deleted") val canBeDeleted: Boolean,
        var isProcess: Boolean,
        @SerializedName("expiration_date") val expiresDate: ExpirationDate? = null,
        @SerializedName("image") val image: String?,
        @SerializedName("prepaid_recharge_url") val prepaidRechargeUrl: String?
) : Parcelable {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it. It is
     * also not parcelled, so it reads back as false.
     */
    var isSelected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(className)
        parcel.writeString(name)
        parcel.writeString(url)
        // Each flag is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if(tokenAvailable) 1 else 0)
        parcel.writeInt(if(requireCreditCard) 1 else 0)
        parcel.writeString(conditionsURl)
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeInt(if (canBeDeleted) 1 else 0)
        parcel.writeInt(if (isProcess) 1 else 0)
        // The flag tells createFromParcel whether an ExpirationDate record follows.
        if(expiresDate != null) {
            parcel.writeInt(1)
            expiresDate.writeToParcel(parcel, flags)
        }else
            parcel.writeInt(0)
        parcel.writeString(image)
        parcel.writeString(prepaidRechargeUrl)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else ExpirationDate.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}

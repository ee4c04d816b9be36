/*
 * Fare holds one fare quote as Gson maps it from JSON, and it can be passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order. Each nullable Float is written as an int flag followed by the value
 * only when the flag is 1. The two lists are written as a count followed by each element in that
 * element's own parcel format. The boolean is stored as an int.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Fare(
     @SerializedName("type") val type :String? = null,
     @SerializedName("currency") val currency :String? = null,
     @SerializedName("estimate") val estimate: Float? = null,
     @SerializedName("low_estimate") val lowEstimate: Float?= null,
     @SerializedName("high_estimate") val highEstimate: Float? = null,
     @SerializedName("scheduled") val scheduled: String?= null,
     @SerializedName("scheduled_amount") val scheduledAmount: Float? = null,
     @SerializedName("fare") val fare: String?= null,
     @SerializedName("amount") val amount: Float? = null,
     @SerializedName("amount_without_discount") val amountWithoutDiscount: Float?= null,
     @SerializedName("breakdown") val breakdown : ArrayList<Breakdown> = arrayListOf(),
     @SerializedName("info") val info: ArrayList<Info> = arrayListOf(),
     @SerializedName("authenticity") val authenticity: String? = null,
     @SerializedName("hide_details") val hideDetails: Boolean= false

):Parcelable{
      /**
       * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
       * means changing both places. For each Float, a flag of 0 means null and no float follows
       * it.
       */
      private constructor(parcel: Parcel) : this(
           parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
           if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
           if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            arrayListOf<Breakdown>().apply {
                  // The count comes from writeToParcel, so a count of 0 gives an empty list rather
                  // than null; each Breakdown consumes its own fields before the next one is read.
                  repeat(parcel.readInt()) {
                       add(Breakdown.CREATOR.createFromParcel(parcel))
                  }
            },
            arrayListOf<Info>().apply {
                  repeat(parcel.readInt()) {
                       add(Info.CREATOR.createFromParcel(parcel))
                  }
            },
            parcel.readString(),
           parcel.readInt() != 0
     )

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(type)
          parcel.writeString(currency)
          // For example, an estimate of 12.5 writes 1 and then 12.5, while a null estimate writes
          // only 0.
          if (estimate == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeFloat(estimate)
          }
          if (lowEstimate == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeFloat(lowEstimate)
          }
          if (highEstimate == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeFloat(highEstimate)
          }
          parcel.writeString(scheduled)
          if (scheduledAmount == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeFloat(scheduledAmount)
          }
          parcel.writeString(fare)
          if (amount == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeFloat(amount)
          }
          if (amountWithoutDiscount == null) {
               parcel.writeInt(0)
          } else {
               parcel.writeInt(1)
               parcel.writeFloat(amountWithoutDiscount)
          }

               // The size goes first so the constructor knows how many Breakdown records follow;
               // each element must write the layout that Breakdown.CREATOR reads.
               parcel.writeInt(breakdown.size)
               breakdown.forEach { it.writeToParcel(parcel,flags) }

               parcel.writeInt(info.size)
               info.forEach { it.writeToParcel(parcel,flags) }

          parcel.writeString(authenticity)
          // Any nonzero int reads back as true.
          parcel.writeInt(if (hideDetails) 1 else 0)
     }

     override fun describeContents(): Int {
          return 0
     }

     /**
      * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
      * Parcelable machinery looks up.
      */
     companion object CREATOR : Parcelable.Creator<Fare> {
          override fun createFromParcel(parcel: Parcel): Fare {
               return Fare(parcel)
          }

          override fun newArray(size: Int): Array<Fare?> {
               return arrayOfNulls(size)
          }
     }
}

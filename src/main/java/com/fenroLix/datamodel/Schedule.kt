/*
 * Holds a date string and a time string, mapped from the JSON keys fecha and hora, and parcels
 * them as two strings. createFromParcel reads the date first and then the time, matching
 * writeToParcel, because Kotlin evaluates constructor arguments from left to right.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("fecha")
    val date: String?,
    @SerializedName("hora")
    val time: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(date)
            writeString(time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(source: Parcel): Schedule {
            return Schedule(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }

}

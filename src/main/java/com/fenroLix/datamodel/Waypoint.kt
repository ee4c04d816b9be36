/*
 * Holds one traveler's pickup and destination details, filled from JSON through Gson field names,
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order, so the two
 * must always change together. Android looks up the CREATOR field to rebuild instances.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Coordinates are kept as strings, exactly as serialized. isIvrToCallTaxi is the only constructor
 * value without a default, so every caller must supply it.
 */
data class Waypoint(
        @field:SerializedName("status") var status: Int? = null,
        @field:SerializedName("traveler") var traveler: String? = null,
        @field:SerializedName("telephone") var telephone: String? = null,
        @field:SerializedName("expires_at") var expiresAt: String? = null,
        @field:SerializedName("traveler_id") var travelerId: String? = null,
        @field:SerializedName("traveler_type") var travelerType: String? = null,
        @field:SerializedName("address") var address: String? = null,
        @field:SerializedName("latitude") var latitude: String? = null,
        @field:SerializedName("longitude") var longitude: String? = null,
        @field:SerializedName("destination_address") var destinationAddress: String? = null,
        @field:SerializedName("destination_latitude") var destinationLatitude: String? = null,
        @field:SerializedName("destination_longitude") var destinationLongitude: String? = null,
        @field:SerializedName("show_chat") var showChat: Boolean = false,
        @field:SerializedName("use_ivr_to_call_taxi")
        val isIvrToCallTaxi: Boolean
) : Parcelable {

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable status value
        val currentStatus = status
        // For example, status 3 writes 1 then 3, while null writes only 0, so the reader knows
        // whether a second int follows.
        if (currentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentStatus)
        }
        parcel.writeString(traveler)
        parcel.writeString(telephone)
        parcel.writeString(expiresAt)
        parcel.writeString(travelerId)
        parcel.writeString(travelerType)
        parcel.writeString(address)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(destinationAddress)
        parcel.writeString(destinationLatitude)
        parcel.writeString(destinationLongitude)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (showChat) 1 else 0)
        parcel.writeInt(if (isIvrToCallTaxi) 1 else 0)
    }

    class Creator : Parcelable.Creator<Waypoint> {
        override fun createFromParcel(parcel: Parcel): Waypoint {
            return Waypoint(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Waypoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Waypoint> = Creator()
    }
}

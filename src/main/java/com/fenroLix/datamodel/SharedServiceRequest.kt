/*
 * Carries one request on a shared service, decoded by Gson from the JSON keys named in the
 * annotations, and passed between Android components as a Parcelable. A parcel holds raw values
 * without names, so writeToParcel and CREATOR.createFromParcel must write and read the fields in
 * the same order. Nullable integers travel with a presence flag, while strings travel as nullable
 * strings.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SharedServiceRequest(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("shared_service_id") var sharedServiceId: Int? = null,
    @SerializedName("petitioner_class") var petitionerClass: String? = null,
    @SerializedName("petitioner_permalink") var petitionerPermalink: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("status_label") var statusLabel: String? = null,
    @SerializedName("expires_at") var expiredAt: String? = null,
    @SerializedName("origin_address") var originAddress: String? = null,
    @SerializedName("origin_latitude") var originLatitude: String? = null,
    @SerializedName("origin_longitude") var originLongitude: String? = null,
    @SerializedName("destination_address") var destinationAddress: String? = null,
    @SerializedName("destination_latitude") var destinationLatitude: String? = null,
    @SerializedName("destination_longitude") var destinationLongitude: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int has no direct parcel form, so a flag of 0 marks null and a flag of 1 is
        // followed by the value. For example, id 7 writes 1 then 7, and a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (sharedServiceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sharedServiceId!!)
        }
        // writeString accepts null, so the strings need no flag; their order here must match the
        // constructor order used when reading.
        parcel.writeString(petitionerClass)
        parcel.writeString(petitionerPermalink)
        parcel.writeString(status)
        parcel.writeString(statusLabel)
        parcel.writeString(expiredAt)
        parcel.writeString(originAddress)
        parcel.writeString(originLatitude)
        parcel.writeString(originLongitude)
        parcel.writeString(destinationAddress)
        parcel.writeString(destinationLatitude)
        parcel.writeString(destinationLongitude)
    }

    companion object CREATOR : Parcelable.Creator<SharedServiceRequest> {
        override fun createFromParcel(parcel: Parcel): SharedServiceRequest {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value, and a flag of 0 skips the value read, just as the write side omitted it.
            return SharedServiceRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SharedServiceRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles a list of SharedServices with an optional Service and SharedServiceRequest, parsed by
 * Gson and passed as a Parcelable. writeToParcel writes the list count, then each item, then a
 * presence flag and a body for each nullable child. createFromParcel reads everything back in the
 * same order and hands each body to the child type's CREATOR.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseSharedServices(
    @SerializedName("shared_services")
    var sharedServices: List<SharedServices> = mutableListOf(),
    @SerializedName("service")
    var service : Service? = null,
    @SerializedName("shared_service_request")
    var sharedServiceRequest : SharedServiceRequest? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count tells createFromParcel how many items to read; an empty list writes only
            // 0.
            writeInt(sharedServices.size)
            sharedServices.forEach { sharedServices ->
                sharedServices.writeToParcel(this, flags)
            }
            // Nullable children are preceded by a presence flag
            if (service == null) writeInt(0)
            else{
                writeInt(1)
                service!!.writeToParcel(this, flags)
            }
            if (sharedServiceRequest == null) writeInt(0)
            else{
                writeInt(1)
                sharedServiceRequest!!.writeToParcel(this, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseSharedServices> {
        override fun createFromParcel(source: Parcel): ResponseSharedServices {
            // With a count of 2, the loop reads two SharedServices before the Service flag, and
            // any mismatch in order would shift every later read.
            val size = source.readInt()
            val list = ArrayList<SharedServices>(size)
            for (i in 0 until size) {
                list.add(SharedServices.CREATOR.createFromParcel(source))
            }
            val service = if (source.readInt() == 0) null else Service.CREATOR.createFromParcel(source)
            val request = if (source.readInt() != 0) SharedServiceRequest.CREATOR.createFromParcel(source) else null
            return ResponseSharedServices (list, service, request)
        }

        override fun newArray(size: Int): Array<ResponseSharedServices?> {
            return arrayOfNulls(size)
        }
    }
}

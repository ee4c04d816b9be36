/*
 * Carries a destination point and its address, read from JSON through the Gson field names and
 * passed between Android components as a Parcelable. writeToParcel writes a presence flag before
 * each nullable coordinate, then the address string, and CREATOR.createFromParcel reads them back
 * in exactly that order, so the two methods must change together.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestSharedServices(
    @SerializedName("destination_latitude")
    var destinationLatitude: Double? = null,
    @SerializedName("destination_longitude")
    var destinationLongitude : Double? = null,
    @SerializedName("destination_address")
    var destinationAddress : String? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.apply {
            // Each nullable coordinate is preceded by a presence flag
            if (destinationLatitude == null) writeInt(0)
            else{
                writeInt(1)
                writeDouble(destinationLatitude!!)
            }
            if (destinationLongitude == null) writeInt(0)
            else{
                writeInt(1)
                writeDouble(destinationLongitude!!)
            }
            writeString(destinationAddress)
        }

    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestSharedServices> {
        override fun createFromParcel(source: Parcel): RequestSharedServices {
            // Each readInt consumes a flag before any double is read, and a nonzero flag means a
            // value follows; flags 0 then 1 followed by 4.5 give a null latitude and a longitude
            // of 4.5.
            return RequestSharedServices (
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() != 0) source.readDouble() else null,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestSharedServices?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Describes one leg as a list of steps plus start and end locations, with each field filled by
 * Gson from its annotated key. In a Parcel it is written as a step count, then each step, then
 * start and end.
 */
package com.fenroLix.datamodel.maps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Leg(
    @SerializedName("steps")
    private val steps: List<Step>,
    @SerializedName("start_location")
    val startLocation: MapsLocation,
    @SerializedName("end_location")
    val endLocation: MapsLocation
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count lets createFromParcel know how many steps to read back. With no steps, only 0
        // is written and the read loop runs zero times.
        parcel.writeInt(steps.size)
        steps.forEach { step ->
            step.writeToParcel(parcel, flags)
        }
        startLocation.writeToParcel(parcel, flags)
        endLocation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Leg> {
        override fun createFromParcel(parcel: Parcel): Leg {

            val stepsSize = parcel.readInt()
            val steps = ArrayList<Step>(stepsSize)

            (0 until stepsSize).forEach { _ ->
                steps.add(Step.createFromParcel(parcel))
            }

            // Both locations are read after all steps, start before end, so they line up with what
            // writeToParcel wrote.
            return Leg(
                steps,
                MapsLocation.createFromParcel(parcel),
                MapsLocation.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Leg?> {
            return arrayOfNulls(size)
        }
    }
}

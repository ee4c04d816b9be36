/*
 * Builds the POST /services body step by step as the customer orders; Gson serializes it with the
 * keys shown. The same object also moves between screens as a Parcelable. writeToParcel and the
 * parcel constructor must handle the fourteen fields in the same order. updateServiceApplication
 * can overwrite the order details from an earlier service.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.fenroLix.AddressOrigin
import com.google.gson.annotations.SerializedName

/**
 * Body of POST /services, filled step by step while the customer orders. Options and languages
 * map each chosen key to true.
 */
data class ServiceApplication(
    @SerializedName("direccion") var originDirection: AddressOrigin? = null,
    @SerializedName("destination_address") var destinationDirection: String? = null,
    @SerializedName("destination") var destination: PositionDestination? = null,
    @SerializedName("agrupacion_id") var agrupationId: String? = null,
    @SerializedName("fare") var fare: Fare? = null,
    @SerializedName("app_client_id") var appClientId: Int = 0,
    @SerializedName("departure_at") var dateService: String? = null,
    @SerializedName("scheduled_as_arrival_time") var scheduledAsArrivalTime: Boolean = false,
    @SerializedName("preferred_taxi_permalink") var preferredTaxiPermalink: String? = null,
    @SerializedName("tip") var tip: Float = 0f,
    @SerializedName("num_passengers") var passenger: Int = 0,
    @SerializedName("extras") var options: HashMap<String, Boolean>? = null,
    @SerializedName("languages") var languages: HashMap<String, Boolean>? = null,
    @SerializedName("viajero") var traveler: Traveler? = null
) : Parcelable {

    // Reads in the order writeToParcel writes. The destination travels as a Position.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AddressOrigin::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable<Position>(Position::class.java.classLoader)?.let { PositionDestination(it.latitude, it.longitude) },
        parcel.readString(),
        parcel.readParcelable(Fare::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readHashMap(null) as HashMap<String, Boolean>?,
        parcel.readHashMap(null) as HashMap<String, Boolean>?,
        parcel.readParcelable(Traveler::class.java.classLoader)
    )

    /**
     * Takes the order details of a service being requested again: agrupation, passengers,
     * options, languages and traveler.
     */
    fun updateServiceApplication(detail: ServiceDetail) {
        // Keeps the current agrupationId when the detail has no agrupation or its id is null.
        agrupationId = detail.agrupation?.id ?: agrupationId
        // Always overwritten, unlike agrupationId.
        passenger = detail.passengers
        // Each chosen key maps to true; for example, extras ["a", "b"] give {a=true, b=true}. A
        // null extras list sets options to null, dropping earlier choices.
        options = detail.extras?.associateWithTo(HashMap()) { true }
        languages = detail.selectedLanguages?.associateWithTo(HashMap()) { true }
        // A null traveler in the detail clears any traveler set before.
        traveler = detail.traveler?.let { Traveler(it, detail.travelerPhone) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(originDirection, flags)
        parcel.writeString(destinationDirection)
        // Converted to a Position, since PositionDestination is not Parcelable; a null destination
        // is written as null and the constructor's ?.let keeps it null.
        parcel.writeParcelable(destination?.let { Position(it.latitude, it.longitude) }, flags)
        parcel.writeString(agrupationId)
        parcel.writeParcelable(fare, flags)
        parcel.writeInt(appClientId)
        parcel.writeString(dateService)
        // The boolean travels as 1 or 0 and is read back as != 0.
        parcel.writeInt(if (scheduledAsArrivalTime) 1 else 0)
        parcel.writeString(preferredTaxiPermalink)
        parcel.writeFloat(tip)
        parcel.writeInt(passenger)
        // A null map reads back as null. The keys are Strings and the values Booleans, which
        // readHashMap(null) handles without a custom class loader.
        parcel.writeMap(options)
        parcel.writeMap(languages)
        // Written last; the constructor must read it last.
        parcel.writeParcelable(traveler, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceApplication> {
        override fun createFromParcel(parcel: Parcel) = ServiceApplication(parcel)
        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<ServiceApplication>(size)
    }
}

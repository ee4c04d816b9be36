/*
 * Carries one trip record between the JSON that Gson parses and Android Parcels, so it can be
 * passed between Android components. Gson fills the constructor properties through their
 * serialized names. A Parcel round trip goes through writeToParcel and the Parcel constructor,
 * which must handle the same fields in the same order. Strings go in directly and booleans as 1 or
 * 0 ints. Nullable objects, the nullable Int and the lists are written as a presence flag followed
 * by their contents. Adding, removing or reordering a property means changing both sides at the
 * same position, or every later read is shifted.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.fenroLix.datamodel.maps.DirectionsResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson maps JSON keys through the SerializedName values, and the address property also accepts the
 * key "address" besides "direccion". Properties without the annotation, such as permalink, id,
 * route and chat, use their own names as keys. Only rawStatus, taxi and route are var, so only
 * these three can be replaced after the object is built.
 */
data class Service (
    val permalink : String ?= null,
    val id : String ?= null,
    @SerializedName("status_code") var rawStatus: Int = 0,
    @SerializedName("passengers") val passengers: String ?= "1",
    @SerializedName("characteristics") val characteristics: String ?= "",
    @SerializedName("status_name") val statusName: String ?= null,
    @SerializedName("programacion") val schedule: Schedule ?= null,
    @SerializedName("departure_at") val departureAt: String ?= null,
    @SerializedName("taxi") var taxi: Taxi?= null,
    @SerializedName("cancellation_allowed_on_pickup_point") val cancelatedAllowedOnPickup: Boolean = false,
    @SerializedName("times_and_distances") val timeAndDistances: TimeDistances?= null,
    @SerializedName("use_ivr_to_call_taxi") val isIvrToCallTaxi: Boolean = false,
    @SerializedName("max_call_time") val maxCallTime: Int?= null,
    @SerializedName("viajero") val traveler: String?= null,
    @SerializedName(value = "direccion", alternate = ["address"] ) val address: Address?= null,
    @SerializedName("destination") val destination: Address ?= null,
    @SerializedName("fare") val fare: Fare ?= null,
    @SerializedName("calculated_fare") val calculated_fare: Fare ?= null,
    @SerializedName("other_amount_breakdown") val otherAmountBreakdown: ArrayList<Breakdown> ?= null,
    @SerializedName("can_be_paid") val canBePaid: Boolean = false,
    @SerializedName("taxidriver_cancellation_reason") val taxidriverCancellationReason: String?= null,
    @SerializedName("customer_cancellation_reason") val customerCancellationReason: String?= null,
    @SerializedName("numeric_amounts") val numericAmounts: NumericAmount?= null,
    @SerializedName("amounts") val amounts: Amounts ?= null,
    @SerializedName("currency") val currency: String?= null,
    @SerializedName("locale") val locale: String?= null,
    @SerializedName("agrupation") val agrupation: Agrupation ?= null,
    @SerializedName("hours_count") val hoursCount: String ?= null,
    @SerializedName("hours_price") val hoursPrice: String ?= null,
    @SerializedName("rate") val rate: Int= 0,
    @SerializedName("date") val date: String ?= null,
    @SerializedName("time") val time: String ?= null,
    var route: DirectionsResponse ?= null,
    @SerializedName("customer_rate") val rateCustomer: CustomerRate?= null,
    @SerializedName("payment_method") val paymentMethod: Payment?= null,
    @SerializedName("paid") val paid: Boolean= false,
    @SerializedName("show_no_taxi_message_incentivator") val showIncentivatorMessage : Boolean = false,
    val chat: Chat ?= null,
    @SerializedName("prepaid") val prepaid: Boolean = false,
    @SerializedName("cancellation_penalty") val penalty: Penalty?= null,
    @SerializedName("has_penalty") val has_penalty: Boolean = false,
    @SerializedName("cancellable") val cancellable: Boolean = false,
    @SerializedName("share") val share: Share?= null,
    @SerializedName("destination_waypoints") val destinationWaypoints: List<Waypoint> ?= null,
    @SerializedName("origin_waypoints") val originWaypoints: List<Waypoint> ?= null,
    @SerializedName("show_chat") val showChat : Boolean = false,
    @SerializedName("hide_calculated_fare_in_customer_app") val hideCalculatedFareInCustomerApp : Boolean = false,
    @SerializedName("confirmation_required") val confirmationRequired : Boolean = false
): Parcelable {
    // Reads the fields in the same order writeToParcel writes them; nullable objects are preceded by a 0/1 flag.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Schedule.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Taxi.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else TimeDistances.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Fare.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Fare.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size is read only after the presence flag was 1, because writeToParcel writes no
            // size for a null list.
            val size = parcel.readInt()
            // The ArrayList is presized to the count that was read, then filled with exactly that
            // many Breakdown entries. With size 0 the result is an empty list, not null, so empty
            // and absent stay distinct.
            ArrayList<Breakdown>(size).apply {
                repeat(size) { add(Breakdown.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NumericAmount.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Amounts.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Agrupation.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DirectionsResponse.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Service::class.java.classLoader),
        if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Chat.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Penalty.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Share.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Destination waypoints come before origin waypoints here because writeToParcel writes
            // them in that order and the constructor parameters are declared that way. Swapping
            // the two blocks would silently exchange the lists.
            val size = parcel.readInt()
            // A MutableList fills the List-typed property, and the elements are rebuilt one by one
            // through the Waypoint CREATOR.
            mutableListOf<Waypoint>().apply {
                repeat(size) { add(Waypoint.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            // This block reads origin waypoints with the same flag, size and elements layout used
            // for destination waypoints just above.
            val size = parcel.readInt()
            mutableListOf<Waypoint>().apply {
                repeat(size) { add(Waypoint.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    // Writes every property in declaration order, and the Parcel constructor reads them back in
    // that same order. The flags argument is passed unchanged to every nested writeToParcel call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(permalink)
        parcel.writeString(id)
        parcel.writeInt(rawStatus)
        parcel.writeString(passengers)
        parcel.writeString(characteristics)
        parcel.writeString(statusName)
        // Nested objects use this layout: 0 alone for null, or 1 followed by the object's own
        // fields. The reader checks the flag before calling the matching CREATOR.
        if (schedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }
        parcel.writeString(departureAt)
        // taxi is a mutable property, so Kotlin cannot smart-cast it after the null check, which
        // is why the call below uses a safe call.
        if (taxi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxi?.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (cancelatedAllowedOnPickup) 1 else 0)
        if (timeAndDistances == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeAndDistances.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isIvrToCallTaxi) 1 else 0)
        // A nullable Int needs its own flag, because a bare int slot cannot represent null. For
        // example, null writes just 0, while 30 writes 1 then 30.
        if (maxCallTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxCallTime)
        }
        parcel.writeString(traveler)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (destination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destination.writeToParcel(parcel, flags)
        }
        if (fare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fare.writeToParcel(parcel, flags)
        }
        if (calculated_fare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            calculated_fare.writeToParcel(parcel, flags)
        }
        // Worked example: a list of two Breakdown items writes 1, 2, then each item's fields. An
        // empty list writes 1, 0, and null writes only 0.
        if (otherAmountBreakdown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherAmountBreakdown.size)
            otherAmountBreakdown.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (canBePaid) 1 else 0)
        parcel.writeString(taxidriverCancellationReason)
        parcel.writeString(customerCancellationReason)
        if (numericAmounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            numericAmounts.writeToParcel(parcel, flags)
        }
        if (amounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amounts.writeToParcel(parcel, flags)
        }
        parcel.writeString(currency)
        parcel.writeString(locale)
        if (agrupation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agrupation.writeToParcel(parcel, flags)
        }
        parcel.writeString(hoursCount)
        parcel.writeString(hoursPrice)
        // rate is a plain Int with a default of 0, so it has no presence flag.
        parcel.writeInt(rate)
        parcel.writeString(date)
        parcel.writeString(time)
        // route is also a var, so the same reasoning as for taxi applies to the safe call below.
        if (route == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            route?.writeToParcel(parcel, flags)
        }
        // rateCustomer has no manual 0/1 flag. writeParcelable records the class name, or a null
        // marker, itself, and the constructor reads this slot with readParcelable.
        parcel.writeParcelable(rateCustomer, flags)
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (paid) 1 else 0)
        parcel.writeInt(if (showIncentivatorMessage) 1 else 0)
        if (chat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chat.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (prepaid) 1 else 0)
        if (penalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            penalty.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (has_penalty) 1 else 0)
        parcel.writeInt(if (cancellable) 1 else 0)
        if (share == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            share.writeToParcel(parcel, flags)
        }
        // Waypoint lists use the same flag, size and elements layout as otherAmountBreakdown.
        if (destinationWaypoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(destinationWaypoints.size)
            destinationWaypoints.forEach { it.writeToParcel(parcel, flags) }
        }
        if (originWaypoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originWaypoints.size)
            originWaypoints.forEach { it.writeToParcel(parcel, flags) }
        }
        // These three booleans are the last three slots, matching the final three reads in the
        // Parcel constructor.
        parcel.writeInt(if (showChat) 1 else 0)
        parcel.writeInt(if (hideCalculatedFareInCustomerApp) 1 else 0)
        parcel.writeInt(if (confirmationRequired) 1 else 0)
    }

    // Returns 0 because no field needs special marshalling, such as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR exposes it as the static CREATOR field that Parcel
    // unmarshalling looks up on Parcelable classes.
    companion object CREATOR : Parcelable.Creator<Service> {
        /**
         * Delegates to the Parcel constructor, which consumes the values in the order
         * writeToParcel produced them.
         */
        override fun createFromParcel(parcel: Parcel) = Service(parcel)
        /**
         * Returns an array of the requested length with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Service>(size)
    }
}

/*
 * Describes a grouping of ride options and its settings. Gson fills it from JSON through the
 * SerializedName keys, and it travels between Android components as a Parcelable. writeToParcel
 * writes every property in a fixed order, and CREATOR.createFromParcel reads them back in that
 * same order. Booleans are stored as 1 or 0 ints. Nullable numbers and nested objects get a 1 or 0
 * presence flag first. Extra, Fare and Balance are written and read by their own Parcelable code,
 * inline in this parcel.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as isNearest and isExpand, map to JSON keys under their
 * own property names; isExpand is a mutable var that is also carried through the parcel.
 */
data class Agrupation(
    val id: String?,
    val name: String?,
    val logo: String?,
    @SerializedName("extras") val extras: ArrayList<Extra>? = null,
    @SerializedName("show_extra_passengers") val showExtraPassenger: Boolean,
    @SerializedName("max_num_passengers") var maxNumPassengers: Int? = null,
    @SerializedName("show_special_languages") val showExtraLanguage: Boolean,
    @SerializedName("related_agrupations") val relatedAgrupations: Boolean,
    @SerializedName("optional_destination") val optionalDestination: Boolean,
    @SerializedName("reference_required") val referenceRequired: Boolean,
    @SerializedName("cancellation_reason_required") val cancellationReasonRequired: Boolean,
    val isNearest: Boolean,
    @SerializedName("can_pay_customer_default_payment") val canPaycustomerPayment: Boolean,
    @SerializedName("tip_incentive_help_link") val tipIncentiveHelpLink: String? = null,
    @SerializedName("tip_incentive") val tipIncentive: Boolean = false,
    @SerializedName("tip_step") val tipStep: Float,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("show_near_taxis_for_customer") val showNearTaxisCustomer: Boolean = false,
    @SerializedName("search_policy") val searchPolicy: String? = "",
    @SerializedName("account_id") val accountId: Int? = 0,
    @SerializedName("only_scheduled_services") var onlyScheduledServices: Boolean = false,
    @SerializedName("fare") var fare: Fare? = null,
    @SerializedName("balance") var balance: Balance? = null,
    var isExpand: Boolean = false
): Parcelable {

    // The order of writes here must mirror the reads in createFromParcel exactly; adding a
    // property means inserting it at the same position in both, or every later value is read into
    // the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(logo)
            // A non-null list writes flag 1, then its size, then each Extra inline; for example
            // two extras give 1, 2, Extra, Extra. A null list writes only 0, so the reader builds
            // no list.
            extras?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            } ?: run {
                parcel.writeInt(0)
            }
            // Each Boolean becomes 1 or 0 and is read back as true for any non-zero int.
            writeInt(if(showExtraPassenger) 1 else 0)
            // Null writes a single 0 and no value, so the reader must check the flag before
            // reading a second int.
            maxNumPassengers?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            writeInt(if(showExtraLanguage) 1 else 0)
            writeInt(if(relatedAgrupations) 1 else 0)
            writeInt(if(optionalDestination) 1 else 0)
            writeInt(if(referenceRequired) 1 else 0)
            writeInt(if(cancellationReasonRequired) 1 else 0)
            writeInt(if(isNearest) 1 else 0)
            writeInt(if(canPaycustomerPayment) 1 else 0)
            // writeString accepts null and readString returns it, so nullable strings need no
            // presence flag.
            writeString(tipIncentiveHelpLink)
            writeInt(if(tipIncentive) 1 else 0)
            writeFloat(tipStep)
            writeString(currency)
            writeInt(if(showNearTaxisCustomer) 1 else 0)
            writeString(searchPolicy)
            accountId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            writeInt(if(onlyScheduledServices) 1 else 0)
            // Fare writes itself inline after the flag; its reader must consume exactly what its
            // writer produced, or balance and isExpand are misread.
            fare?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }
            balance?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                parcel.writeInt(0)
            }
            // Written last, so it must also be read last.
            writeInt(if(isExpand) 1 else 0)
        }
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Agrupation> {
            override fun createFromParcel(parcel: Parcel): Agrupation {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so this list order is the read order and must match writeToParcel.
                return Agrupation(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    logo = parcel.readString(),
                    extras = if(parcel.readInt() == 0) null
                    else {
                        // Rebuilds the list by reading the count, then calling Extra.CREATOR that
                        // many times; a count of 0 yields an empty, non-null list.
                        ArrayList<Extra>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(Extra.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    showExtraPassenger = parcel.readInt() != 0,
                    maxNumPassengers = if(parcel.readInt() == 0) null else parcel.readInt(),
                    showExtraLanguage = parcel.readInt() != 0,
                    relatedAgrupations = parcel.readInt() != 0,
                    optionalDestination = parcel.readInt() != 0,
                    referenceRequired = parcel.readInt() != 0,
                    cancellationReasonRequired = parcel.readInt() != 0,
                    isNearest = parcel.readInt() != 0,
                    canPaycustomerPayment = parcel.readInt() != 0,
                    tipIncentiveHelpLink = parcel.readString(),
                    tipIncentive = parcel.readInt() != 0,
                    tipStep = parcel.readFloat(),
                    currency = parcel.readString(),
                    showNearTaxisCustomer = parcel.readInt() != 0,
                    searchPolicy = parcel.readString(),
                    accountId = if(parcel.readInt() == 0) null else parcel.readInt(),
                    onlyScheduledServices = parcel.readInt() != 0,
                    fare =  if(parcel.readInt() == 0) null else Fare.CREATOR.createFromParcel(parcel),
                    balance =  if(parcel.readInt() == 0) null else Balance.CREATOR.createFromParcel(parcel),
                    isExpand = parcel.readInt() != 0
                )
            }

            // Supplies a null-filled array of the requested size for the framework's typed array
            // reads.
            override fun newArray(size: Int): Array<Agrupation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

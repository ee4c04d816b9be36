package com.fenroLix.datamodel

import com.fenroLix.datamodel.maps.DirectionsResponse
import com.google.gson.annotations.SerializedName

/**
 * Class model that has the information about the detail service
 * with a taxi assigned
 *
 */
data class ServiceDetail(
        val permalink: String?,
        val id: String?, // A value that identify the service
        @SerializedName("status_code") var rawStatus: Int,
        @SerializedName("num_passengers") val passengers: Int = 1, // number of travellers
        @SerializedName("characteristics") val characteristics: String?, // Special things for the service
        @SerializedName("status_name") val statusName: String?, // Status of service
        @SerializedName("programacion") val schedule: Schedule?, // Schedule of the service (Date and time)
        @SerializedName("taxi") var taxi: Taxi?, // Taxi assigned which is charge the service
        @SerializedName("cancellation_allowed_on_pickup_point") val cancelatedAllowedOnPickup: Boolean = false, // If it is possible cancel on arrival
        @SerializedName("times_and_distances") val timeAndDistances: TimeDistances?, // Estimation of time and distance to the destination
        @SerializedName("use_ivr_to_call_taxi") val isUvrToCallTaxi: Boolean, // If an IVR is used to call the taxi
        @SerializedName("max_call_time") val maxCallTime: Int?, // Maximum time for the IVR call
        @SerializedName("viajero") val traveler: String?, // Name of passenger that identify the service
        @SerializedName("viajero_telefono") val travelerPhone: String?, // Phone of the passenger
        @SerializedName("direccion", alternate = ["address"]) val address: Address?, // Address where the service has been requested. (Origin point)
        @SerializedName("destination") val destination: Address?, // Destination of the service
        @SerializedName("fare") val fare: FareResponse?, // Class that has the different rates of fare for the service
        @SerializedName("can_be_paid") val canBePaid: Boolean = false,
        @SerializedName("taxidriver_cancellation_reason") val taxidriverCancellationReason: String? = null, // A string message that explains the reason of the cancellation that a taxi has done
        @SerializedName("customer_cancellation_reason") val customerCancellationReason: String? = null,
        @SerializedName("numeric_amounts") val numericAmounts: NumericAmount? = null, // Numeric amounts of the service
        @SerializedName("currency") val currency: String? = null, // Currency to show amounts
        @SerializedName("locale") val locale: String? = null,
        @SerializedName("agrupation") val agrupation: Agrupation? = null, // Class that has information about agrupation
        @SerializedName("hours_count") val hoursCount: String? = null,
        @SerializedName("hours_price") val hoursPrice: String? = null,
        @SerializedName("rate") val rate: Int = 0,
        @SerializedName("date") val date: String? = null, // String that contain the date agrupation
        @SerializedName("time") val time: String? = null, // String that contain the time agrupation
        var route: DirectionsResponse? = null, // Route of service
        @SerializedName("customer_rate") val rateCustomer: CustomerRate? = null,
        @SerializedName("extended_agrupation_info") val extendedAgrupation: Agrupation?,
        @SerializedName("selected_languages") val selectedLanguages: ArrayList<String>? = null,
        @SerializedName("extras") val extras: ArrayList<String>? = null, // array of string of extras
        @SerializedName("show_no_taxi_message_incentivator") val showIncentivatorMessage: Boolean = false,
        @SerializedName("has_penalty") val has_penalty: Boolean = false,
        @SerializedName("cancellable") val cancellable: Boolean = false,
        @SerializedName("cancellation_penalty") val cancellation_penalty: CancellationPenalty?,
        @SerializedName("ticket_pdf_url") val ticketPdfUrl: String?
)

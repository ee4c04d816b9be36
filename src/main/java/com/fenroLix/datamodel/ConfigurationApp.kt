/*
 * Holds app-wide settings read from a JSON configuration, mapping each snake_case key to a Kotlin
 * property through Gson's SerializedName annotation. Nullable strings and lists stand for absent
 * values, while most flags carry a Kotlin default. Three properties are var and can be changed
 * after construction; the rest are read-only.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Only tipStep lacks a default, so Kotlin callers must pass it and no no-argument constructor is
 * generated. If Gson builds this class, it then allocates the object without running the Kotlin
 * defaults, so keys missing from the JSON leave false, 0 or null instead of, for example, accuracy
 * 15 or registerCompany true. Most booleans default to false, but visible_referred and
 * registerCompany default to true. As a data class, equals and copy() cover every listed property,
 * so copy(logo = x) keeps all other settings unchanged.
 */
data class ConfigurationApp(
    @SerializedName("url_lost_password")
    val urlLostPassword: String? = null,
    @SerializedName("url_terms_conditions")
    val urlTermsConditions: String? = null,
    @SerializedName("url_help_login")
    val urlHelpLogin: String? = null,
    @SerializedName("url_help_menu")
    val urlHelpMenu: String? = null,
    @SerializedName("url_privacy")
    val urlPrivacy: String? = null,
    @SerializedName("validate_passengers_count")
    val validatePassengersCount: Boolean = false,
    @SerializedName("show_extra_passengers")
    val showExtraPassengers: Boolean = false,
    @SerializedName("show_special_languages")
    val showSpecialLanguages: Boolean = false,
    @SerializedName("related_agrupations")
    val relatedAgrupations: Boolean = false,
    @SerializedName("min_version_android")
    val minVersion: String? = null,
    @SerializedName("taxi_languages")
    val taxiLanguages: ArrayList<Extra>? = null,
    @SerializedName("cancellation_reasons")
    val cancellationReasons: ArrayList<Extra>? = null,
    @SerializedName("show_hours_count")
    val showHoursCount: Boolean = false,
    @SerializedName("reference_required")
    val referenceRequired: Boolean = false,
    @SerializedName("show_any_agrupation")
    val showAnyAgrupation: Boolean = false,
    @SerializedName("extras")
    val extras: ArrayList<Extra>? = null,
    @SerializedName("slogan")
    val slogan: String? = null,
    @SerializedName("url_help_signup")
    val urlHelpSignup: String? = null,
    @SerializedName("subdomain")
    val subdomain: String? = null,
    @SerializedName("optional_destination")
    val optionalDestination: Boolean = false,
    @SerializedName("tip_incentive_help_link")
    val tipIncentiveHelpLink: String? = null,
    @SerializedName("tip_incentive")
    val tipIncentive: Boolean = false,
    @SerializedName("tip_step")
    val tipStep: Float,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("show_near_taxis_for_customer")
    val showNearTaxisCustomer: Boolean = false,
    @SerializedName("show_distance_to_near_taxis_for_customer")
    val showDistanceToNearTaxisForCustomer: Boolean = false,
    @SerializedName("search_policy")
    val searchPolicy : String? = "",
    @SerializedName("accuracy")
    val accuracy : Int = 15,
    @SerializedName("google_maps_api_key_android")
    val googleMapsApikeyAndroid : String? = null,
    @SerializedName("register_customer_promo_code_required")
    val requireFeferred: Boolean = false,
    @SerializedName("register_customer_promo_code_visible")
    val visible_referred: Boolean = true,
    @SerializedName("register_customer_show_company")
    val registerCompany: Boolean = true,
    @SerializedName("accounting_enabled")
    val accountingEnabled: Boolean = false,
    @SerializedName("wallet")
    val walletConfig: WalletStepperConfig? = null,
    @SerializedName("only_scheduled_services")
    var onlyScheduledServices: Boolean = false,
    @SerializedName("max_num_passengers")
    var maxNumPassengers: Int? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("plus_club")
    val plusClub: PlusClub? = null

)

package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /payments/available: the methods that can pay a given service.
 */
data class PaymentsAvailable(
    @SerializedName("payments") val payments: ArrayList<Payment> = arrayListOf()
)

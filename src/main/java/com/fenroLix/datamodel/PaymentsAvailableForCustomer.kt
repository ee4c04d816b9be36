package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /customer/payment_methods: the customer's own payment methods.
 */
data class PaymentsAvailableForCustomer(
    @SerializedName("payments") val payments: ArrayList<Payment> = arrayListOf()
)

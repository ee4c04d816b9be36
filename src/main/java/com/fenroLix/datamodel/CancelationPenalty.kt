/*
 * Holds a penalty amount and its currency, which Gson fills from matching JSON keys.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class CancelationPenalty (

    @field:SerializedName("amount")
    val amount: String?,

    @field:SerializedName("currency")
    val currency: String

)

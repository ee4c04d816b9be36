/*
 * Has the same two Gson fields as CancelationPenalty, but here currency may also be null.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class CancellationPenalty (

    @field:SerializedName("amount")
    val amount: String?,

    @field:SerializedName("currency")
    val currency: String?
)

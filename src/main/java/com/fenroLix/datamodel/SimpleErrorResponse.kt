/*
 * Holds an error text that Gson fills from an "error", "message" or "status" key.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class SimpleErrorResponse(
    @SerializedName(value = "error", alternate = ["message", "status"])
    val error: String? = null
)

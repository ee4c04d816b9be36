/*
 * Contents of an error body's "error" object: a title, messages and optional authentication value.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class ArrayErrorResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("authentication") val authentication: String? = null
)

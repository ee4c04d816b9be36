package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * An error body whose "error" key holds an object (see ErrorUtils).
 */
data class ApiError(
    @SerializedName("error") val arrayError: ArrayErrorResponse?
)

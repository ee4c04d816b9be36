package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Structure used to validate a token.
 */
data class ValidateTokenResponse(
    @SerializedName("message")
    var message: String?,
    @SerializedName("renew_privacy")
    var renewPrivacy: Boolean = true
)

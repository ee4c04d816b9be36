package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A wallet top-up method. type is "tokenized", "webview" or "share".
 */
data class RechargePayment(
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("name") val name: String? = null
)

package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The gateway url to call for a tokenized top-up.
 */
data class UrlPayment(@SerializedName("url") val url: String? = null)

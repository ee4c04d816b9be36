package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT /customer/fcm_token.
 */
data class Token(@SerializedName("token") val token: String)

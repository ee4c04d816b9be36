/*
 * Gson target holding only the nullable message of a response.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("message")
    var message: String?
)

/*
 * Sign-in body that Gson serializes under the annotated keys; remember is true unless set.
 */
package com.fenroLix.datamodel.parameters

import com.google.gson.annotations.SerializedName

data class AuthenticationRequest(

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("remember")
    var remember: Boolean = true
)

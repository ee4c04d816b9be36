/*
 * Activation request body in which every field is optional. Gson writes each one under its
 * annotated key, for example activationCode as activation_code.
 */
package com.fenroLix.datamodel.parameters

import com.google.gson.annotations.SerializedName

data class ConfirmationRequest(

    @SerializedName("activation_code")
    var activationCode: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("agrupacion_id")
    var agrupacionId: String? = null
)

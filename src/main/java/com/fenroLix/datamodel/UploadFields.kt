/*
 * Holds form fields for an Amazon S3 presigned POST upload under their x-amz-*, acl and policy
 * keys; Gson can still leave a non-null field null when its key is absent.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class UploadFields(
    @SerializedName("key")
    var key: String,
    @SerializedName("x-amz-storage-class")
    var storageClass: String,
    @SerializedName("acl")
    var acl: String,
    @SerializedName("policy")
    var policy: String,
    @SerializedName("x-amz-credential")
    var credential: String,
    @SerializedName("x-amz-algorithm")
    var algorithm: String,
    @SerializedName("x-amz-date")
    var date: String,
    @SerializedName("x-amz-security-token")
    var securityToken: String,
    @SerializedName("x-amz-signature")
    var signature: String
)

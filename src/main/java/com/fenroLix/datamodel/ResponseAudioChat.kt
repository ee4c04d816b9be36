/*
 * Gson target for an audio chat response: a token, a size limit defaulting to 0, an upload URL and
 * its UploadFields.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class ResponseAudioChat (
    @SerializedName("token")
    var token: String?,
    @SerializedName("max_file_size")
    var maxFileSize: Long = 0,
    @SerializedName("upload_url")
    var uploadUrl: String?,
    @SerializedName("upload_fields")
    var uploadFields: UploadFields?
)

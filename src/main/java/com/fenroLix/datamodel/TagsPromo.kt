/*
 * Gson-mapped promotion tag with an optional id and name.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class TagsPromo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)

package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET messages: one page of the inbox, newest first.
 */
data class MessagesList(
    @SerializedName("messages") val messages: ArrayList<Messages> = ArrayList()
)

/*
 * Builds an outgoing chat frame whose command defaults to "message", and Gson writes
 * clientMessageId as client_message_id.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class MessageChatSend(val command: String = "message",
                           @SerializedName("client_message_id")
                           val clientMessageId : String,
                           val body: MessageBody)

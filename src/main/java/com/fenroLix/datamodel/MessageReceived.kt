/*
 * Represents a chat message, either parsed from the server by Gson or built locally as text,
 * position or audio. Each secondary constructor sets the type tag and puts its data in the
 * matching MessageBody field. It also leaves serverMessageId and status null and passes
 * ChatUtils.COMMAND_MESSAGE as the event to MessageChat.
 */
package com.fenroLix.datamodel

import com.fenroLix.utils.ChatUtils
import com.google.gson.annotations.SerializedName

import java.io.File

class MessageReceived(
    @SerializedName(value = "server_message_id")
    val serverMessageId: String?,
    @SerializedName(value = "client_message_id")
    val clientMessageId : String,
    val from: String,
    @SerializedName(value = "type")
    var type: String,
    var body: MessageBody?,
    var status: String?,
    event: String,
    timestamp: String,
    var file: File? = null,
    var upload: Boolean = false
): MessageChat(event,timestamp) {

    constructor(clientMessageId : String,
                message: String, from: String, time: String) : this(
        null,
        clientMessageId,
        from,
        "text",
        MessageBody(message, null, null, null, null),
        null,
        ChatUtils.COMMAND_MESSAGE,
        time
    )

    constructor(clientMessageId : String,
                lat: String?, lon: String?, from: String, time: String) : this(
        null,
        clientMessageId,
        from,
        "position",
        MessageBody(null, lat, lon, null, null),
        null,
        ChatUtils.COMMAND_MESSAGE,
        time
    )

    /**
     * For audio, the body url holds the file's absolute path, or null when no file is given, and
     * upload defaults to false.
     */
    constructor(clientMessageId : String,
                duration_ms: Int, from: String, time: String, file: File? = null, upload: Boolean = false) : this(
        null,
        clientMessageId,
        from,
        "audio",
        MessageBody(null, null, null, duration_ms, file?.absolutePath),
        null,
        ChatUtils.COMMAND_MESSAGE,
        time,
        file,
        upload
    )
}

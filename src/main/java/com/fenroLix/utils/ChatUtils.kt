/*
 * Builds the JSON text frames used by the chat. Each function creates a fresh Gson JsonObject,
 * sets the "command" key from the constants here and returns the serialized string. Message,
 * location and audio frames share one shape: a "type", a nested "body" and a "client_message_id"
 * taken from the caller's UUID.
 */
package com.fenroLix.utils

import android.util.Log
import com.google.gson.JsonObject
import java.util.UUID

object ChatUtils {

    val KEY_CHANNEL = "channel"
    val KEY_COMAND = "command"

    val COMMAND_MESSAGE = "message"
    val COMMAND_ACK = "ack"
    val COMMAND_WRITING = "writing"
    val COMMAND_ONLINE = "check-online"
    val COMMAND_HISTORY = "get-history"


    val EVENT_MESSAGE = "message"
    val EVENT_WRITING = "writing"

    /**
     * Built again on every read, and it always yields {"channel":"ServiceChatChannel"}.
     */
    val identifier: String
        get() {
            val json = JsonObject()
            json.addProperty(KEY_CHANNEL, "ServiceChatChannel")
            return json.toString()
        }

    /**
     * The page size is fixed at 100. An empty messageNumber leaves out next_token, so "" gives
     * {"limit":100,"command":"get-history"}, while "abc" adds "next_token":"abc" between the two
     * keys.
     */
    fun getHistory(messageNumber: String): String {
        val json = JsonObject()
        json.addProperty("limit", 100)
        if (messageNumber.isNotEmpty())
            json.addProperty("next_token", messageNumber)
        json.addProperty(KEY_COMAND, COMMAND_HISTORY)
        return json.toString()
    }

    fun sendMessage(text: String, uuid: UUID): String {
        val json = JsonObject()
        json.addProperty("type", "text")
        val bodyJson = JsonObject()
        bodyJson.addProperty("text", text)
        json.add("body", bodyJson)
        json.addProperty("client_message_id", uuid.toString())
        json.addProperty(KEY_COMAND, COMMAND_MESSAGE)
        return json.toString()
    }

    /**
     * Marks one server message as read; read is always true.
     */
    fun sendAck(id: String?): String {
        val json = JsonObject()
        json.addProperty("read", true)
        json.addProperty("server_message_id", id)
        json.addProperty(KEY_COMAND, COMMAND_ACK)
        return json.toString()
    }

    /**
     * The coordinates are sent as strings, copied as given with no formatting.
     */
    fun sendLocation(lat: String, lon: String, uuid: UUID): String {
        val json = JsonObject()
        json.addProperty("type", "position")
        val bodyJson = JsonObject()
        bodyJson.addProperty("lat", lat)
        bodyJson.addProperty("lon", lon)
        json.add("body", bodyJson)
        json.addProperty("client_message_id", uuid.toString())
        json.addProperty(KEY_COMAND, COMMAND_MESSAGE)
        Log.d("++SENDLOCATIOn", "" + json)

        return json.toString()
    }

    /**
     * duration is written under duration_ms, so callers pass milliseconds.
     */
    fun sendAudio(token: String, duration: Int, uuid: UUID): String {
        val json = JsonObject()
        json.addProperty("type", "audio")
        val bodyJson = JsonObject()
        bodyJson.addProperty("token", token)
        bodyJson.addProperty("duration_ms", duration)
        json.add("body", bodyJson)
        json.addProperty("client_message_id", uuid.toString())
        json.addProperty(KEY_COMAND, COMMAND_MESSAGE)
        return json.toString()
    }

    fun wrinting(): String {
        val json = JsonObject()
        json.addProperty(KEY_COMAND, COMMAND_WRITING)
        return json.toString()
    }

    fun onLine(): String {
        val json = JsonObject()
        json.addProperty(KEY_COMAND, COMMAND_ONLINE)
        return json.toString()
    }

}

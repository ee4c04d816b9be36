/*
 * ViewModel holding the one WebSocket of the ride's chat, plus the helpers for audio transfer.
 * connect opens the socket once and subscribes when it opens. Incoming frames become ChatResource
 * values: open on a subscription confirm, message for a frame with a "message" object, and error
 * on failure. send wraps a ChatUtils command in a "message" frame and does nothing while no socket
 * exists. getUrlAudioChat asks the API where to upload, posts the file there and then sends the
 * audio message on the channel; downloadFileAudio saves a recording to a file, and onCleared
 * closes the socket.
 */
package com.fenroLix.view.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.ChatResource
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.MessageChat
import com.fenroLix.datamodel.MessageReceived
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.onlineStatus
import com.fenroLix.utils.ChatUtils
import com.fenroLix.utils.FileUtils
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.adapter.AudioViewHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import retrofit2.awaitResponse

/**
 * The ride's chat channel (Service.chat.url, ActionCable-style frames) and the audio transfers.
 * Every event reaches `chat` on the main thread, one value per event.
 */
class ChatModelView : ViewModel() {
    /**
     * Set by connect; the audio calls read its id through !!, so they throw before connect has
     * run.
     */
    var service: Service? = null
    val chat = MutableLiveData<ChatResource<MessageChat>>()
    private var webSocket: WebSocket? = null
    private val gson = Gson()

    fun connect(service: Service) {
        // Stored before the early return, so a recreated screen's service replaces the old one.
        this.service = service
        // Already connected (the screen was recreated): the new screen asks for the history again.
        if (webSocket != null) return emit(ChatResource.open())
        // A service without chat makes the !! throw here.
        val request = Request.Builder().url(service.chat!!.url).build()
        webSocket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // The subscribe frame carries no data, and the server's confirm_subscription
                // answer is what emits open.
                webSocket.send(frame("subscribe", null))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames with neither a confirm type nor a "message" object emit nothing.
                val json = gson.fromJson(text, JsonObject::class.java)
                when {
                    json.get("type")?.asString == "confirm_subscription" -> emit(ChatResource.open())
                    json.get("message")?.isJsonObject == true -> emit(ChatResource.message(event(json.getAsJsonObject("message"))))
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // The field is cleared only if it still holds this socket, so a later connect
                // opens a new one; without an HTTP response the code is 500.
                if (this@ChatModelView.webSocket === webSocket) this@ChatModelView.webSocket = null
                emit(ChatResource.error(Error(t.message, response?.code() ?: 500)))
            }
        })
    }

    /** Sends one of ChatUtils' commands on the channel. */
    fun send(data: String) {
        webSocket?.send(frame("message", data))
    }

    fun downloadFileAudio(url: String, file: File?, callback: (success: Boolean, message: String) -> Unit) {
        viewModelScope.launch {
            // A null result from download means success; a null file fails at once with "Error".
            val error = if (file == null) "Error" else FileUtils.download(file) { ApiServiceConexion.apiService.downloadAudioChat(url) }
            callback(error == null, error ?: "")
        }
    }

    /** Uploads the holder's recording where the API says, then sends it on the channel as an audio message. */
    fun getUrlAudioChat(holder: AudioViewHolder, callback: (Boolean, String) -> Unit) {
        // Without a message or a file it returns without calling callback.
        val message = holder.message ?: return
        val file = holder.file ?: return
        val api = ApiServiceConexion.apiService
        viewModelScope.launch {
            // Each failing step yields an error string, while success yields null, which the
            // callback turns into true.
            val error = try {
                val answer = api.getUrlAudioChat(service?.id!!).awaitResponse()
                val audio = answer.body()
                val fields = audio?.uploadFields
                if (!answer.isSuccessful || fields == null) ErrorUtils.validateError(answer, "Error") else {
                    // Each signed field goes as a text/plain part, and the recording follows as
                    // the "file" part with type audio/mp4.
                    val text = { value: String -> RequestBody.create(MediaType.parse("text/plain"), value) }
                    val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("audio/mp4"), file))
                    val upload = api.uploadAudioChat(audio.uploadUrl!!, text(fields.key), text(fields.storageClass), text(fields.acl),
                        text(fields.policy), text(fields.credential), text(fields.algorithm), text(fields.date),
                        text(fields.securityToken), text(fields.signature), part).awaitResponse()
                    if (!upload.isSuccessful) ErrorUtils.validateError(upload, "Error") else {
                        // The row's client id is reused so the channel's copy replaces the local
                        // row; a malformed id makes UUID.fromString throw, and the catch below
                        // handles it.
                        send(ChatUtils.sendAudio(audio.token!!, message.body?.duration_ms ?: 0, UUID.fromString(message.clientMessageId)))
                        null
                    }
                }
            } catch (e: Exception) {
                // Exceptions, including failed !! checks on service, token or uploadUrl, become
                // the callback's error text.
                e.message ?: "Error"
            }
            callback(error == null, error ?: "")
        }
    }

    override fun onCleared() {
        // Code 1000 is the WebSocket normal closure.
        webSocket?.close(1000, null)
    }

    /**
     * The event name picks the model class, and unknown events parse as plain MessageChat, which
     * the activity checks for the writing event.
     */
    private fun event(json: JsonObject): MessageChat = when (json.get("event")?.asString) {
        ChatUtils.EVENT_MESSAGE -> gson.fromJson(json, MessageReceived::class.java)
        "online" -> gson.fromJson(json, onlineStatus::class.java)
        else -> gson.fromJson(json, MessageChat::class.java)
    }

    /**
     * Listener callbacks run off the main thread while LiveData.setValue must run on it, so each
     * value is handed over first.
     */
    private fun emit(resource: ChatResource<MessageChat>) = UtilsFunction.runOnUiThread { chat.value = resource }

    /**
     * For example, frame("message", "x") gives an object with ChatUtils.KEY_COMAND set to
     * "message", the channel identifier and "data": "x"; a null data omits the key.
     */
    private fun frame(command: String, data: String?): String = JsonObject().apply {
        addProperty(ChatUtils.KEY_COMAND, command)
        addProperty("identifier", ChatUtils.identifier)
        data?.let { addProperty("data", it) }
    }.toString()
}

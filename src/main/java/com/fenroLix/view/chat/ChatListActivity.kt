/*
 * Activity for one ride's chat. onCreate reads the service, wires the message list, the quick
 * replies and the send and record controls, then observes ChatModelView.chat and calls connect.
 * onChat turns channel states into UI: on OPEN it asks for the history and announces online, on
 * ERROR it shows a toast, and on MESSAGE it updates the list or the toolbar subtitle. Within this
 * activity, addMessage is the only place listMessages changes, for both local copies of sent text,
 * locations and audio and the copies coming back from the channel. Recording state lives in
 * recorder and audioId, which startRecording sets and stopRecording clears.
 */
package com.fenroLix.view.chat

import android.Manifest
import android.media.MediaRecorder
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.devlomi.record_view.OnRecordListener
import com.fenroLix.R
import com.fenroLix.datamodel.ChatResource
import com.fenroLix.datamodel.MessageChat
import com.fenroLix.datamodel.MessageReceived
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.onlineStatus
import com.fenroLix.prefs
import com.fenroLix.utils.ChatUtils
import com.fenroLix.utils.FileUtils
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.openLocationExternal
import com.fenroLix.utils.UtilsFunction.Companion.parcelable
import com.fenroLix.utils.inflateLayout
import com.fenroLix.utils.setVisible
import com.fenroLix.view.adapter.ChatAdapter
import com.fenroLix.view.adapter.RepliesFastAdapter
import com.google.android.gms.location.LocationServices
import java.io.File
import java.util.UUID
import kotlinx.android.synthetic.main.activity_chat_list.*
import kotlinx.android.synthetic.main.content_chat_list.*
import kotlinx.android.synthetic.main.fragment_create_reply_fast.view.*

/**
 * Chat with the driver of the ride given as "service_application". Sent messages show at once and
 * are replaced by the channel's copy (same client_message_id), which carries the ticks. The send
 * button records audio while the text is empty.
 */
class ChatListActivity : AppCompatActivity(R.layout.activity_chat_list) {
    // Character cap for a new quick reply, used both as the input filter and in the counter.
    private val MAX_REPLY = 50
    // In milliseconds, this is both the shortest gap between two "writing" notices sent and how
    // long the driver's "writing" subtitle stays up.
    private val WRITING_EVERY = 3000L
    private lateinit var modelView: ChatModelView
    private val listMessages = ArrayList<MessageReceived>()
    private lateinit var adapterChat: ChatAdapter
    private lateinit var adapterReplies: RepliesFastAdapter
    private var recorder: MediaRecorder? = null
    // Id of the current or last recording; it names the audio file and becomes the message's
    // client id.
    private var audioId = ""
    // Time of the last "writing" notice sent; starting at 0 lets the first keystroke send one.
    private var lastWriting = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel outlives recreation of the activity, so connect below can find the socket
        // it already opened.
        modelView = ViewModelProvider(this)[ChatModelView::class.java]
        // The extra is required, and without it the !! throws while the screen is opening.
        val service = intent.parcelable<Service>("service_application")!!
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (toolbar as Toolbar).setNavigationOnClickListener { finish() }
        title = service.taxi?.name ?: getString(R.string.taxicoming_message)
        // Tapping a location message opens its coordinates outside the app, and a missing lat or
        // lon is passed as an empty string.
        adapterChat = ChatAdapter(modelView, listMessages) { openLocationExternal(it.body?.lat ?: "", it.body?.lon ?: "") }
        // stackFromEnd keeps a short chat at the bottom, next to the input.
        recyclerViewChat.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        recyclerViewChat.adapter = adapterChat
        initReplies()
        initSend()
        buttonMore.setOnClickListener {
            MaterialDialog.Builder(this).items(R.array.chat_options).itemsCallback { _, _, position, _ ->
                if (position == 0) sendLocation() else linear_replies_fast.setVisible(linear_replies_fast.visibility != View.VISIBLE)
            }.show()
        }
        // A lifecycle-bound observer gets values only while the activity is started; while
        // stopped, LiveData hands over only the latest value on return.
        modelView.chat.observe(this) { onChat(it) }
        modelView.connect(service)
    }

    private fun onChat(resource: ChatResource<MessageChat>) {
        when (resource.getStatus()) {
            ChatResource.Status.OPEN -> {
                progressBar4.setVisible(false)
                // The history is asked for on every OPEN, including the one connect replays after
                // recreation; rows that come back with a known client_message_id replace existing
                // ones instead of being added twice.
                modelView.send(ChatUtils.getHistory(""))
                modelView.send(ChatUtils.onLine())
            }
            ChatResource.Status.ERROR -> {
                progressBar4.setVisible(false)
                longToast(resource.getError()?.message ?: getString(R.string.failed_conexion))
            }
            // MessageReceived becomes a chat row and onlineStatus sets the subtitle; any other
            // event matters only when it is the writing event.
            ChatResource.Status.MESSAGE -> when (val data = resource.getData()) {
                is MessageReceived -> addMessage(data)
                is onlineStatus -> supportActionBar?.subtitle = getString(if (data.online) R.string.chat_online else R.string.chat_offline)
                else -> if (data?.event == ChatUtils.EVENT_WRITING) {
                    supportActionBar?.subtitle = getString(R.string.chat_writing)
                    // After WRITING_EVERY ms (3000) the subtitle goes back to online.
                    UtilsFunction.runDelayedOnUiThread(WRITING_EVERY) { supportActionBar?.subtitle = getString(R.string.chat_online) }
                }
            }
        }
    }

    /** Replaces the message with the same client_message_id, else appends it; acks the driver's unread ones. */
    private fun addMessage(message: MessageReceived) {
        // Matching on clientMessageId lets the channel's copy of a sent message, which carries the
        // same uuid, replace the local copy in place.
        val index = listMessages.indexOfFirst { it.clientMessageId == message.clientMessageId }
        if (index >= 0) {
            listMessages[index] = message
            adapterChat.notifyItemChanged(index)
        } else {
            listMessages.add(message)
            adapterChat.notifyItemInserted(listMessages.size - 1)
            // A new row is always scrolled into view; a replaced row is not.
            recyclerViewChat.scrollToPosition(listMessages.size - 1)
        }
        // Only driver messages not yet read are acked, and by their server id; a replaced driver
        // message that is still unread is acked again.
        if (message.from == "driver" && message.status != "read") modelView.send(ChatUtils.sendAck(message.serverMessageId))
    }

    private fun sendText(text: String) {
        // The same uuid is the local row's id and goes out with the message, so the channel's copy
        // can be matched.
        val uuid = UUID.randomUUID()
        // The local copy shows at once, before the channel confirms it.
        addMessage(MessageReceived(uuid.toString(), text, "customer", UtilsFunction.SystemDate))
        modelView.send(ChatUtils.sendMessage(text, uuid))
    }

    private fun sendLocation() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Without either permission it asks for both with request code 200 and returns without
        // sending.
        if (!PermissionUtil.hasPermissions(this, permissions)) return ActivityCompat.requestPermissions(this, permissions, 200)
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location == null) return@addOnSuccessListener longToast(R.string.waiting_location)
            val uuid = UUID.randomUUID()
            // The same coordinate strings are shown locally and sent on the channel.
            val lat = location.latitude.toString()
            val lon = location.longitude.toString()
            addMessage(MessageReceived(uuid.toString(), lat, lon, "customer", UtilsFunction.SystemDate))
            modelView.send(ChatUtils.sendLocation(lat, lon, uuid))
        }
    }

    private fun initSend() {
        buttonSend.setRecordView(record_view)
        buttonSend.setOnRecordClickListener {
            val text = editTextNewMessage.text.toString().trim()
            // Blank text after trimming is not sent, but the field is cleared either way.
            if (text.isNotEmpty()) sendText(text)
            editTextNewMessage.text.clear()
        }
        editTextNewMessage.doAfterTextChanged {
            // Empty or blank text puts the button in record mode, and any text turns it back into
            // a send button.
            buttonSend.setListenForRecord(it.isNullOrBlank())
            val now = System.currentTimeMillis()
            // With keystrokes at t, t+1000 and t+3500 ms, notices go out at t and t+3500 only.
            if (!it.isNullOrBlank() && now - lastWriting > WRITING_EVERY) {
                lastWriting = now
                modelView.send(ChatUtils.wrinting())
            }
        }
        record_view.setOnRecordListener(object : OnRecordListener {
            override fun onStart() = startRecording()
            override fun onCancel() = discardRecording()
            override fun onLessThanSecond() = discardRecording()
            override fun onFinish(recordTime: Long) {
                // The row's holder uploads the file, then the audio goes out on the channel.
                if (stopRecording()) addMessage(MessageReceived(audioId, recordTime.toInt(), "customer", UtilsFunction.SystemDate, audioFile(), true))
            }
        })
    }

    // The file sits under the service's id, which connect stores; before that the !! throws.
    private fun audioFile(): File = FileUtils.getFileAudio(this, modelView.service?.id!!, "file_$audioId")

    private fun startRecording() {
        val permission = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (!PermissionUtil.hasPermissions(this, permission)) return ActivityCompat.requestPermissions(this, permission, 300)
        // A fresh id is made before the output path is built, so each recording gets its own file.
        audioId = UUID.randomUUID().toString()
        // MediaRecorder needs this order of calls: source, format, encoder and output file, then
        // prepare, then start.
        val created = MediaRecorder()
        try {
            recorder = created.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(audioFile().path)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // A failed setup leaves recorder unchanged, so onFinish and discard treat it as
            // nothing recording.
            created.release()
        }
    }

    /** False when nothing was recording. */
    private fun stopRecording(): Boolean {
        val running = recorder ?: return false
        // Cleared before stopping, so a second call returns false and does not release twice.
        recorder = null
        // stop throws when nothing was captured; runCatching keeps that from skipping release.
        runCatching { running.stop() }
        running.release()
        return true
    }

    private fun discardRecording() {
        // The file is deleted only when a recording was actually stopped; a cancel and a press
        // under one second both end here.
        if (stopRecording()) audioFile().delete()
    }

    private fun initReplies() {
        // The same list is given to the adapter and saved back after each edit, so saving it
        // relies on the adapter changing this very list.
        val replies = prefs.repliesFast
        adapterReplies = RepliesFastAdapter(replies) { sendText(it) }
        recyclerViewChat_replies.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerViewChat_replies.adapter = adapterReplies
        // A swipe up or down removes a quick reply.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP or ItemTouchHelper.DOWN) {
            override fun onMove(rv: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                adapterReplies.removeItem(holder.adapterPosition)
                prefs.repliesFast = replies
            }
        }).attachToRecyclerView(recyclerViewChat_replies)
        btn_add_new_reply_fast.setOnClickListener {
            val view = inflateLayout(R.layout.fragment_create_reply_fast)
            val dialog = UtilsFunction.showDialogAlert(this, view)
            // The filter cuts input at MAX_REPLY characters, and the counter shows, for example,
            // "12/50".
            view.edt_reply_fast.filters = arrayOf(InputFilter.LengthFilter(MAX_REPLY))
            view.edt_reply_fast.doAfterTextChanged { view.limit_letters.text = "${it?.length ?: 0}/$MAX_REPLY" }
            view.btn_save_reply_fast.setOnClickListener {
                val text = view.edt_reply_fast.text.toString().trim()
                if (text.isEmpty()) view.edt_reply_fast.error = getString(R.string.no_empty)
                else {
                    adapterReplies.addItem(text)
                    prefs.repliesFast = replies
                    // When showDialogAlert returned null there is nothing to dismiss.
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops a recording in progress, keeping its file, and any audio playing in the list
        // before the activity goes away.
        stopRecording()
        adapterChat.stopOldAudioRecord()
        super.onDestroy()
    }
}

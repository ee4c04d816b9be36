/*
 * Adapter that renders a chat conversation as a RecyclerView list. Each message's sender and type
 * pick a view-type constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it in. Location rows create their MapView when attached and destroy it when detached,
 * drawing a static map preview in between. Audio rows go through the download, upload and play
 * helpers, which use the holder's own flags. The holderAudio field remembers the last holder whose
 * player was started, so playback can be stopped before another row begins.
 */
package com.fenroLix.view.adapter

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.MessageReceived
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.chat.ChatModelView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * messageChatList is read and changed in place: upload completion clears a message's upload flag.
 * listener is passed to every location holder and is called with the bound message when its map
 * area is tapped.
 */
class ChatAdapter(
    private val modelView: ChatModelView,
    private val messageChatList: ArrayList<MessageReceived>,
    val listener: (MessageReceived) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids. Each value is distinct, and getItemViewType, onCreateViewHolder,
     * onBindViewHolder and the attach/detach hooks compare against them.
     */
    val SENDED_TEXT = 1
    val RECEIVED_TEXT = 2
    val SENDED_LOCATION = 3
    val RECEIVED_LOCATION = 4
    val INFO = 5
    val SENDED_AUDIO = 6
    val RECEIVED_AUDIO = 7
    /**
     * Returned for senders that are not recognised. It has no branch in onCreateViewHolder or
     * onBindViewHolder, so such rows take the else layout and are never bound.
     */
    var EMPTY = 0
        private set


    /**
     * Holder whose media player was initialized last by checkFileAudio. stopOldAudioRecord uses it
     * to stop that playback before another row starts.
     */
    private var holderAudio: AudioViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SENDED_TEXT -> {
                SendViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_client, parent, false)
                )
            }
            // Sent and received audio share AudioViewHolder and differ only in layout. modelView
            // goes to the holder, not to the adapter's other holders.
            SENDED_AUDIO -> {
                AudioViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_audio_sended, parent, false), modelView
                )
            }
            RECEIVED_AUDIO -> {
                AudioViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_audio_received, parent, false), modelView
                )
            }
            RECEIVED_TEXT -> {
                ReceivedViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_taxi, parent, false)
                )
            }
            SENDED_LOCATION -> {
                LocationViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_location_client, parent, false),
                    listener
                )
            }
            RECEIVED_LOCATION -> {
                LocationViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_location_taxi, parent, false),
                    listener
                )
            }
            INFO -> {
                InfoViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_info, parent, false)
                )
            }
            else -> {
                // Reached for EMPTY, and for any unknown type, with the received-text layout but a
                // SendViewHolder.
                SendViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_taxi, parent, false)
                )
            }
        }
    }

    /**
     * The sender is checked first, then the type. Any type other than "text" or "audio", including
     * null, is treated as a location. For example, from "employee" with type "audio" gives
     * SENDED_AUDIO (6). "customer" and "employee" both map to the sent side.
     */
    override fun getItemViewType(position: Int): Int {
        return when (messageChatList[position].from) {
            "driver" -> {
                if (messageChatList[position].type == "text")
                    RECEIVED_TEXT
                else if (messageChatList[position].type == "audio")
                    RECEIVED_AUDIO
                else
                    RECEIVED_LOCATION
            }
            "info" -> INFO
            "customer" -> {
                if (messageChatList[position].type == "text")
                    SENDED_TEXT
                else if (messageChatList[position].type == "audio")
                    SENDED_AUDIO
                else
                    SENDED_LOCATION
            }
            "employee" -> {
                if (messageChatList[position].type == "text")
                    SENDED_TEXT
                else if (messageChatList[position].type == "audio")
                    SENDED_AUDIO
                else
                    SENDED_LOCATION
            }
            else -> {
                EMPTY
            }
        }
    }

    override fun getItemCount() = messageChatList.size

    /**
     * Dispatches on the holder's itemViewType, which RecyclerView set from getItemViewType for
     * this position, so each cast matches the holder created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            SENDED_TEXT -> {
                (holder as SendViewHolder).bindMessage(messageChatList[position])
            }
            SENDED_AUDIO -> {
                val received = messageChatList[position]
                // Shadows the parameter with the narrowed AudioViewHolder type.
                val holder = (holder as AudioViewHolder)
                holder.bindAudio(received)
                holder.setOnPlay()
                // Starts a download only if the holder is not already downloading and its local
                // file is absent. The call is repeated on every bind and stays harmless because of
                // those guards.
                downLoadFile(holder, received.body?.url)
                // A message still marked for upload is sent as soon as it is bound. uploadFile
                // only proceeds when the local file exists.
                if (received.upload)
                    uploadFile(holder)
                // The listener is replaced on each bind so it captures this row's message. A null
                // body or url throws here on tap.
                holder.play?.setOnClickListener {
                    checkFileAudio(received.upload, holder, received.body?.url!!)
                }

            }
            RECEIVED_AUDIO -> {
                val holder = (holder as AudioViewHolder)
                val received = messageChatList[position]
                holder.bindAudio(received)

                holder.setOnPlay()

                downLoadFile(holder, received.body?.url)

                holder.play?.setOnClickListener {
                    // Received audio always passes false, so a tap can only play, pause or
                    // download, never upload.
                    checkFileAudio(false, holder, received.body?.url!!)
                }

            }
            RECEIVED_TEXT -> {
                (holder as ReceivedViewHolder).bindMessage(messageChatList[position])
            }
            // message must be set before the view is attached: the map callback in
            // onViewAttachedToWindow reads this lateinit field.
            SENDED_LOCATION,RECEIVED_LOCATION -> {
                (holder as LocationViewHolder).message = messageChatList[position]
                (holder as LocationViewHolder).bindLocation(messageChatList[position])
            }
            INFO -> {
                (holder as InfoViewHolder).bindMessage(messageChatList[position])
            }
        }
    }

    class SendViewHolder(val view: View) : RecyclerView.ViewHolder(view) {


        /**
         * Linkify runs after the text is set, so that web URLs in this text become clickable
         * links.
         */
        fun bindMessage(message: MessageReceived) {
            (view.findViewById(R.id.textMessageC) as TextView).text = message.body?.text
            Linkify.addLinks((view.findViewById(R.id.textMessageC) as TextView), Linkify.WEB_URLS)
            (view.findViewById(R.id.textTimeC) as TextView).text =
                    UtilsFunction.getTimeStamChat(message.timestamp)
            val status = message.status
            val checkSend = (view.findViewById(R.id.checkSend) as ImageView)
            setStatusCheck(status, checkSend)
        }

    }

    class LocationViewHolder(val view: View, val listener: (MessageReceived) -> Unit) :
        RecyclerView.ViewHolder(view) {

        lateinit var message: MessageReceived
        /**
         * The click handler captures the message passed here, not the message field.
         */
        fun bindLocation(message: MessageReceived) {
            view.findViewById<RelativeLayout>(R.id.map_open).setOnClickListener {
                listener(message)
            }
            // Only the sent-location layout has a status check mark
            if ((view.findViewById(R.id.checkSendLocation) as ImageView?) != null) {
                val status = message.status
                val checkSend = (view.findViewById(R.id.checkSendLocation) as ImageView)
                setStatusCheck(status, checkSend)
            }
        }

        /**
         * onCreate must run before getMapAsync. It is paired with the onDestroy in
         * removeMapFragment, which runs on detach.
         */
        fun getMapFragmentCallback(callback: OnMapReadyCallback) {
            (view.findViewById<MapView>(R.id.map_chat)).onCreate(null)
            (view.findViewById<MapView>(R.id.map_chat)).getMapAsync(callback)
        }

        fun removeMapFragment() {
            (view.findViewById<MapView>(R.id.map_chat)).onDestroy()
        }
    }

    class ReceivedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bindMessage(message: MessageReceived) {
            (view.findViewById(R.id.textMessageT) as TextView).text = message.body?.text
            Linkify.addLinks((view.findViewById(R.id.textMessageT) as TextView), Linkify.WEB_URLS)
            (view.findViewById(R.id.textTimeT) as TextView).text =
                    UtilsFunction.getTimeStamChat(message.timestamp)
        }

    }

    class InfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Info rows show their inflated layout unchanged.
         */
        fun bindMessage(message: MessageReceived) {
        }

    }

    /**
     * The map is created on every attach rather than on bind, so a recycled location row rebuilds
     * its MapView each time it scrolls into view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == SENDED_LOCATION || holder.itemViewType == RECEIVED_LOCATION) {
            // Static map preview: all interaction disabled, centered on the shared location
            (holder as LocationViewHolder).getMapFragmentCallback(OnMapReadyCallback { map ->
                MapsInitializer.initialize(holder.view.context)
                map.uiSettings.isZoomControlsEnabled = false
                map.uiSettings.isScrollGesturesEnabled = false
                map.uiSettings.isCompassEnabled = false
                map.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
                map.uiSettings.isZoomGesturesEnabled = false
                // If either coordinate is missing, no marker is added and the camera stays at the
                // map's default position.
                val lat = holder.message.body?.lat
                val lng = holder.message.body?.lon
                if (lat != null && lng != null) {
                    val marker =
                        map.addMarker(MarkerOptions().position(LatLng(lat.toDouble(), lng.toDouble())))
                    marker?.setIcon(BitmapDescriptorFactory.defaultMarker())
                    // Zoom level 17.0 centres on the marker at street-level detail.
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat.toDouble(), lng.toDouble()), 17.0f
                        )
                    )
                }
            })


        }
    }

    /**
     * Destroys the MapView created on attach, so each attach/detach pair creates and then releases
     * one map.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemViewType == SENDED_LOCATION || holder.itemViewType == RECEIVED_LOCATION) {
            (holder as LocationViewHolder).removeMapFragment()
        }
    }

    /**
     * Routing for a play tap. If the local file is missing, it downloads. If the file exists and
     * upload is pending, it uploads. Otherwise it toggles playback. Example: file present, upload
     * false, not playing, stopPlayer true: the previous holder is stopped, this holder is recorded
     * and initialized, then it plays.
     */
    private fun checkFileAudio(upload: Boolean, holder: AudioViewHolder, url: String) {
        if (holder.file != null && holder.file?.exists()!!) {

            if (upload)
                uploadFile(holder)
            else {
                if (!holder.playing) {
                    if (holder.stopPlayer) {
                        stopOldAudioRecord()
                        holderAudio = holder
                        holder.initializeMediaPlayer()
                    }
                    holder.onPlayAudio()
                } else {
                    holder.onPauseAudio()
                }
            }
        } else {
            downLoadFile(holder, url)
        }
    }

    private fun downLoadFile(holder: AudioViewHolder, url: String?) {
        // The downloader flag is set before the download starts, so repeated binds or taps do not
        // start a second download. url!! throws only when a download is actually attempted.
        if (!holder.downloader && holder.file != null && !holder.file?.exists()!!) {
            holder.downloader = true
            holder.downLoadFile(url!!)
        }
    }

    private fun uploadFile(holder: AudioViewHolder) {
        if (!holder.uploader && holder.file != null && holder.file?.exists()!!) {
            holder.uploader = true
            // The message object is captured before the upload starts. Its position is found again
            // by reference when the upload finishes, so the right row is updated even if items
            // shifted meanwhile. If the holder has no position, or the message was removed, the
            // lookup yields -1 and nothing is updated.
            val message = messageChatList.getOrNull(holder.adapterPosition)
            holder.uploadFile {
                val position = messageChatList.indexOfFirst { it === message }
                if (position >= 0)
                    updateUploadSuccess(position)
            }
        }
    }

    /**
     * Stops only if the recorded holder is currently playing. With no recorded holder it does
     * nothing.
     */
    fun stopOldAudioRecord() {
        if (holderAudio!=null&&holderAudio?.playing!!)
            holderAudio?.onStopAudio()
    }



    /**
     * Clearing the flag means that the rebind triggered by notifyItemChanged no longer starts an
     * upload for this row.
     */
    private fun updateUploadSuccess(position: Int) {
        messageChatList[position].upload = false
        notifyItemChanged(position)
    }

    companion object {
        /**
         * Sets the delivery icon for sent text and location rows. "received" gives a grey single
         * check, "delivered" a grey double tick, and "read" a blue double tick. null or any other
         * status gives the grey done icon.
         */
        fun setStatusCheck(status: String?, view: ImageView) {

            when (status) {
                "received" -> {
                    ColorUtil.tintImageViewCompact(view.context, R.color.dark_grey, view)
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_check_black_24dp
                        )
                    )
                }

                "delivered" -> {
                    ColorUtil.tintImageViewCompact(view.context, R.color.dark_grey, view)
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_double_tick
                        )
                    )
                }
                "read" -> {
                    ColorUtil.tintImageViewCompact(view.context, R.color.blue_line, view)
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_double_tick
                        )
                    )
                }
                else -> {
                    ColorUtil.tintImageViewCompact(view.context, R.color.dark_grey, view)
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_done_black_24dp
                        )
                    )
                }
            }
        }
    }


}

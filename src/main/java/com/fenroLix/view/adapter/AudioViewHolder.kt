/*
 * Holds one audio chat message row and plays its local file. bindAudio must run first, since it
 * looks up the views and sets `file`. initializeMediaPlayer then creates the player, and
 * onPlayAudio, onPauseAudio and onStopAudio drive it. While `currentProgress` is true, a
 * background thread copies the player position into the seek bar and duration text. onStopAudio
 * releases the player, so playing again needs another initializeMediaPlayer call. The uploader and
 * downloader flags switch the spinner and play icon, and downLoadFile and uploadFile hand the work
 * to ChatModelView and clear those flags in their callbacks.
 */
package com.fenroLix.view.adapter

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.MessageReceived
import com.fenroLix.utils.FileUtils
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.chat.ChatModelView

import java.io.File

class AudioViewHolder( val view: View,val  modelView: ChatModelView):RecyclerView.ViewHolder(view){
    var play: ImageButton? = null
    var progress : ProgressBar? = null
    private var seekbar : SeekBar? = null
    private var duration : TextView? = null
    private var date : TextView? = null
    /**
     * `playing` is true only between onPlayAudio and a pause or stop. `stopPlayer` is true at
     * first and after a stop, so a paused player reads as playing=false with stopPlayer=false.
     */
    var playing  = false
    /**
     * Gates the progress thread's updates; onStopAudio clears it before releasing the player.
     */
    private var currentProgress = false
    var message : MessageReceived ?=null
    private var mediaPlayer : MediaPlayer? = null
    private val audio: AudioManager
    var file: File ? = null
    var stopPlayer = true
    private var _downLoader = false
    private var _uploader = false
    private var runThreads : Thread ? = null

    init {
        audio = itemView.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Setting this shows or hides the spinner and puts the upload icon or the play icon on the
     * button.
     */
    internal var uploader: Boolean
        get() = _uploader
        set(value){
            _uploader = value
            progress?.apply {
                if (value) show() else hide()
            }

            play?.apply{
                setImage(this,if(value)R.drawable.ic_baseline_file_upload_24 else R.drawable.ic_baseline_play_arrow_24)
            }
    }

    /**
     * After toggling the spinner, setOnPlay picks the play or download icon from whether the file
     * now exists.
     */
    internal var downloader: Boolean
        get() = _downLoader
        set(value){
            _downLoader = value
            if (value)  progress?.let{ it.show() } else progress?.let{ it.hide() }
            setOnPlay()
    }

    fun bindAudio(message: MessageReceived){
        // The file name comes from the message's client id, the name a recording is saved under. The
        // `!!` throws when the service or its id is null.
        file = FileUtils.getFileAudio(itemView.context,modelView.service?.id!!,"file_${message.clientMessageId}")
        this.message = message
        play = itemView.findViewById(R.id.play_audio)
        progress = itemView.findViewById(com.libercab.ontime.customer.R.id.progress)
        seekbar = itemView.findViewById(R.id.seekbar)
        duration = itemView.findViewById(R.id.duration)
        date = itemView.findViewById(R.id.date)

        message.body?.duration_ms?.let {
            duration?.text = UtilsFunction.convertCurrentDuration(it.toLong())
        }
        date?.text =  UtilsFunction.getTimeStamChat( message.timestamp)

    }
    fun initializeMediaPlayer(){
      try {
          // MediaPlayer.create returns null when it fails, hence the `this?` inside apply.
          mediaPlayer = MediaPlayer.create(itemView.context, Uri.fromFile(file)).apply {
              this?.setOnCompletionListener {
                  onStopAudio()
              }
          }
      }catch (e:Throwable){
          // the player stays unset when the file can't be opened
      }

    }
    fun onPlayAudio() {
        // A muted music stream only triggers a toast; playback still goes ahead.
        if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
            itemView.context.longToast(R.string.up_volume)
        if (mediaPlayer != null ) {
            play?.apply {
                setImage(this,R.drawable.ic_baseline_pause_24)
            }
            mediaPlayer?.apply {
                // The player's length in milliseconds becomes the seek bar max, so bar values and
                // seekTo share one unit; for example, 65000 ms gives a max of 65000.
                setMaxProgress(duration)
            }
            mediaPlayer?.start()
            playing = true
            stopPlayer = false
            currentProgress = true
            setCurrentProgress()
        }

    }

    fun onPauseAudio() {
        if (mediaPlayer != null){
            mediaPlayer?.pause()
            play?.apply {
                setImage(this,R.drawable.ic_baseline_play_arrow_24)
            }
            playing = false
            stopPlayer = false
        }

    }
    fun onStopAudio(){
        if (mediaPlayer != null){
            currentProgress = false
            stopCurrentProgress()
            mediaPlayer?.apply {
                stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
            // The icon is reset only if audio was playing; after a pause it already shows the play
            // arrow.
            if (playing) play?.apply {
                setImage(this,R.drawable.ic_baseline_play_arrow_24)
            }
            // Progress ticks overwrote this text with the current position, so the full length is
            // restored here.
            message?.body?.duration_ms?.apply {
                duration?.text = UtilsFunction.convertCurrentDuration(this.toLong())
            }
            seekbar?.progress = 0
            playing = false
            stopPlayer = true
        }
    }


    fun setOnPlay(){
       play?.apply {
           // With no local copy of the audio, the button offers a download instead.
           setImage(this,if(file?.exists() == true) R.drawable.ic_baseline_play_arrow_24 else R.drawable.ic_download  )
       }
    }

    private fun setImage(image_button: ImageButton, image: Int) {
        image_button.setBackgroundResource(image)
    }


    private fun setMaxProgress(value: Int) {
        seekbar?.progress = 0
        seekbar?.max =  value
        // Seeking happens only when the user releases the thumb; onProgressChanged is empty so the
        // progress thread's updates don't seek.
        seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { seek(it.progress) }
            }
        })
    }

    private fun setProgressValue(value: Int) {
        duration?.text = UtilsFunction.convertCurrentDuration(value.toLong())
        seekbar?.progress = value
    }

    private fun seek(position: Int){
        if (mediaPlayer!= null)
            mediaPlayer?.apply {
               seekTo(position)
            }
    }

    private fun setCurrentProgress(){
        // Interrupts any earlier updater before starting a new one, so a resume after a pause
        // doesn't leave two threads writing the bar.
        stopCurrentProgress()
        runThreads = UtilsFunction.runThread(100){
            if (currentProgress && mediaPlayer != null)
                mediaPlayer?.apply {
                    setProgressValue(currentPosition)
                }
        }
        runThreads?.start()
    }
    private fun stopCurrentProgress(){
        runThreads?.apply {  interrupt()  }
    }

    fun downLoadFile(url: String){
        modelView.downloadFileAudio(url,file){success, message ->
            UtilsFunction.runOnUiThread{downloader = false}
            if (!success) {
                UtilsFunction.runOnUiThread {
                    itemView.context.longToast(message)
                }
            }
        }
    }

    fun uploadFile(success: () -> Unit){
        // On failure the upload icon is put back and the message `m` is toasted; success runs the
        // caller's callback.
        modelView.getUrlAudioChat(this){ s,m ->
            uploader = false
            if (s) success()
            else {
                play?.apply{setImage(this,R.drawable.ic_baseline_file_upload_24)}
                itemView.context.longToast(m)
            }

        }

    }
}

/*
 * Receives Firebase push messages, sends app-local refresh broadcasts, posts notifications that
 * open a screen when tapped, and forwards refreshed FCM tokens to the backend. onMessageReceived
 * reads the data payload's "action" key to choose which broadcasts to send and whether to build a
 * notification from the data's "subject". A separate notification payload goes through the
 * RemoteMessage overload instead. Both notification builders use the same channel id and
 * notification id 0, so each new notification replaces the one shown before it.
 */
package com.fenroLix.firebasemessaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.fenroLix.R
import com.fenroLix.apijson.repository.TokenRepository
import com.fenroLix.prefs
import com.fenroLix.utils.ACTIONS
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.main.MainActivity
import com.fenroLix.view.messages.MessagesActivity
import com.fenroLix.view.scheduleservices.ScheduleServicesActivity
import com.fenroLix.view.servicesHistory.ServicesHistoryActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private val TAG = "++ MyFirebaseMsgService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage!!.from)

        // Every non-empty data payload first broadcasts update_service, whatever its action; the
        // checks below add action-specific work on top of that.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "++Message data payload: " + remoteMessage.data)
            sendUpdateBroadCast("update_service")
            val action = remoteMessage.data["action"]
            if (action == "new_message") {
                val message = remoteMessage.data["subject"]
                sendNotification(
                    action,
                    "${getString(R.string.app_name)} - ${getString(R.string.new_message)}",
                    message
                )
            }
            // A cancelled service only triggers a broadcast, with no notification shown.
            if (action == "service_cancelled")
                sendUpdateBroadCast("update_num_scheduled")

            if (action == ACTIONS.ACTION_IN_PROCESS)
                sendUpdateBroadCast(ACTIONS.ACTION_IN_PROCESS)

            // Like new_message, but titled with just the app name, and the when in
            // sendNotification sends taps to the scheduled-services screen.
            if (action == ACTIONS.ACTION_CONFIRM_SCHEDULED){
                val message = remoteMessage.data["subject"]
                sendNotification(
                        action,
                        getString(R.string.app_name),
                        message
                )

            }
        }

        // One message can post twice: for example, action confirm_scheduled_service with an id and
        // a notification block posts from both branches, and the second post reuses id 0 and
        // replaces the first. in_process messages are kept out here and get only their broadcast.
        if (remoteMessage.notification != null) {
            if (remoteMessage.data.containsKey("id") && remoteMessage.data["action"] != ACTIONS.ACTION_IN_PROCESS) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.notification?.body)
                sendNotification(remoteMessage)
            }
        }
    }


    /**
     * The intent names no component and carries no extras, so only receivers registered for this
     * exact action string see it.
     */
    private fun sendUpdateBroadCast(action: String) {
        val broadcastIntent = Intent(action)
        sendBroadcast(broadcastIntent)
    }

    private fun sendNotification(action: String?, title: String?, messageBody: String?) {

        lateinit var intent: Intent

        // new_message opens MessagesActivity and confirm_scheduled_service opens
        // ScheduleServicesActivity; any other action, including null, opens MainActivity with
        // CLEAR_TOP, which clears activities above an existing instance.
        when (action) {
            "new_message" -> {
                intent = Intent(this, MessagesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            ACTIONS.ACTION_CONFIRM_SCHEDULED -> {
                intent = Intent(this, ScheduleServicesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            else -> {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }


        // Every tap intent here shares request code 0, so FLAG_UPDATE_CURRENT rewrites that one
        // pending intent each time; Android 12 and later need FLAG_IMMUTABLE or FLAG_MUTABLE.
        val pendingIntent = PendingIntent.getActivity(
                this,
                0 /* Request code */,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
        )
        val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setSound(defaultSoundUri)
                        .setContentText(messageBody)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If a channel with this id already exists, the call does not change its importance,
            // so only the first creation sets IMPORTANCE_HIGH.
            val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notificationBuilder.build() /* ID of notification */)
    }

    override fun onNewToken(string: String) {
        super.onNewToken(string)
        sendRegistrationToServer(string)
    }

    /**
     * The token is uploaded only when it is non-empty, prefs.token is non-empty and UtilsFunction
     * reports PUT /customer/fcm_token as available; otherwise it is dropped without a retry.
     */
    private fun sendRegistrationToServer(token: String?) {

        if (!token.isNullOrEmpty() && !TextUtils.isEmpty(prefs.token)) {
            if (UtilsFunction.isAvailableEndpoint(
                            "/customer/fcm_token",
                            Method.PUT
                    )
            ) {
                val tokenRepository = TokenRepository()
                tokenRepository.sendToken(token)
            }
        }
    }

    /**
     * Builds the notification from the notification payload, falling back to the app name when the
     * title is null, and chooses the screen a tap opens from clickAction.
     */
    private fun sendNotification(message: RemoteMessage) {
        val title = message.notification?.title
        val body = message.notification?.body
        val click_action = message.notification?.clickAction
        //notification sound
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        //create a notification builder
        val mNotifyBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(title ?: getString(R.string.app_name))
                .setSound(defaultSoundUri)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))

        mNotifyBuilder.setColor(Color.RED)

        //crete an intent for the user to able to tap to notification and goes to other activity
        var intent: Intent = Intent(this, MainActivity::class.java)
        // A null or unrecognised clickAction keeps the MainActivity intent and adds CLEAR_TOP.
        if (click_action != null) {
            when (click_action) {
                // Pay and rate open the services history with the data payload's id and action as
                // extras; for example, clickAction pay with data id 42 yields the extra id=42.
                ACTIONS.ACTION_PAY, ACTIONS.ACTION_RATE -> {
                    val bundle = Bundle()
                    bundle.putString("id", message.data["id"])
                    bundle.putString("action", message.data["action"])

                    intent = Intent(this, ServicesHistoryActivity::class.java)
                    intent.putExtras(bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                }

                ACTIONS.ACTION_CONFIRM_SCHEDULED -> {
                    intent = Intent(this, ScheduleServicesActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                else -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_ONE_SHOT lets the tap intent be used only once; FLAG_UPDATE_CURRENT gives it this message's extras.
        val contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mNotifyBuilder.setContentIntent(contentIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.default_notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH))
        }

        notificationManager.notify(0, mNotifyBuilder.build())


    }
}

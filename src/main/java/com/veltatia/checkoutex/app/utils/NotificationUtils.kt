/*
 * Posts, and later clears, a notification with an indeterminate progress bar that marks a photo
 * upload in progress. A fixed id of 1 means repeated calls replace the same notification rather
 * than stacking new ones. On Android O and later, a channel whose id and name are both the app
 * name is created before notify, which posts on Android O and later require.
 */
package com.veltatia.checkoutex.app.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.extensions.TAG

object NotificationUtils {

    private const val ID_NOTIFICATION_UPLOAD_IMAGE : Int = 1

    fun showNotification(context: Context) {

        // setProgress(0, 0, true) shows an indeterminate bar, and setAutoCancel(false) keeps the
        // notification after a tap. DEFAULT_ALL and the priority apply below O; from O on, the
        // channel importance governs.
        val builder = NotificationCompat.Builder(context, TAG)
            .setSmallIcon(R.drawable.camera_yellow)
            .setProgress(0, 0, true)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.uploading_photo_taken))
            .setAutoCancel(false)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val name = context.getString(R.string.app_name)
        // Replaces the TAG channel id passed to the builder; it must equal the channel id created
        // below.
        builder.setChannelId(name)

        val notificationManager = context.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(name, name, importance)
            notificationChannel.description = context.getString(R.string.app_name)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationManager.notify(ID_NOTIFICATION_UPLOAD_IMAGE, builder.build())
    }

    /**
     * cancelAll clears every notification this app has posted, not just the upload one.
     */
    fun hideNotification(context: Context) {
        try {
            (context.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

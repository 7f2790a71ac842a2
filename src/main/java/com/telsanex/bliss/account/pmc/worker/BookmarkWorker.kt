/*
 * Base class for the bookmark WorkManager jobs, supplying the ForegroundInfo that WorkManager asks
 * for when such work runs in the foreground or as expedited work. It creates a low-importance sync
 * notification channel on Android O and later, only when the channel is absent, then builds a
 * silent, ongoing notification under a fixed id.
 */
package com.telsanex.bliss.account.pmc.worker

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.milibris.prisma.hbr.R

abstract class BookmarkWorker(
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(context, params) {

  /**
   * Read once at construction; the same id names the created channel and the channel the
   * notification is posted to.
   */
  private val channelId = applicationContext.getString(R.string.channel_sync_id)

  override suspend fun getForegroundInfo(): ForegroundInfo {
    with(applicationContext) {
      // create the sync channel only if it does not exist yet
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        NotificationManagerCompat.from(this).getNotificationChannelCompat(channelId) == null
      ) {
        val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
          .setDescription(getString(R.string.channel_sync_desc))
          .setName(getString(R.string.channel_sync_name))
          .build()
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
      }

      // Secret visibility keeps the notification off the lock screen, and low priority with
      // alert-once avoids repeated sound or vibration.
      val notification = NotificationCompat.Builder(this, channelId)
        .setContentTitle(getString(R.string.sync_notif_title))
        .setOngoing(true)
        .setLocalOnly(true)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setOnlyAlertOnce(true)
        .setSmallIcon(R.drawable.ic_sync_24)
        .setAutoCancel(true)
        .setVisibility(NotificationCompat.VISIBILITY_SECRET)
        .build()

      // 17346 is the notification id, and no subclass overrides it, so every worker built on this
      // class posts under that same id.
      return ForegroundInfo(17346, notification)
    }
  }
}

/*
 * Queues the bookmark sync as unique WorkManager work under a single name.
 */
package com.telsanex.bliss.account.pmc.worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/** Queues the bookmark sync (SyncBookmarkWorker) on the app's WorkManager, whose factory builds it. */
object SyncBookmarkScheduler {
  /**
   * Every enqueue shares this name, which is what keeps the work unique.
   */
  private const val WORK_NAME = "sync_bookmarks"

  /** One sync at a time: a new request replaces one still waiting. */
  fun enqueue(context: Context) {
    // The application context avoids holding the caller's context. REPLACE cancels any unfinished
    // work of this name, waiting or running, before queuing the new request.
    WorkManager.getInstance(context.applicationContext)
      .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(SyncBookmarkWorker::class.java))
  }
}

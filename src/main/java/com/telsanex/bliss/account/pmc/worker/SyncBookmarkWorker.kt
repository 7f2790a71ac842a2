/*
 * Background job that runs the synchronizer's syncBookmarks and turns its Boolean answer into
 * success or failure for WorkManager.
 */
package com.telsanex.bliss.account.pmc.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.BookmarkSynchronizer

class SyncBookmarkWorker(
  context: Context,
  params: WorkerParameters,
  private val bookmarkSynchronizer: BookmarkSynchronizer
) : BookmarkWorker(context, params) {

  override suspend fun doWork(): Result {
    // A false answer gives failure, not retry, so this work ends without being rerun.
    return if (bookmarkSynchronizer.syncBookmarks()) Result.success() else Result.failure()
  }
}

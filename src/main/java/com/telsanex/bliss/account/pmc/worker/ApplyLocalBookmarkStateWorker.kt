/*
 * Background WorkManager job that runs the synchronizer's applyLocalBookmarkState once and maps
 * its Boolean outcome onto a WorkManager result.
 */
package com.telsanex.bliss.account.pmc.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.BookmarkSynchronizer

class ApplyLocalBookmarkStateWorker(
  context: Context,
  params: WorkerParameters,
  private val bookmarkSynchronizer: BookmarkSynchronizer
) : BookmarkWorker(context, params) {

  /**
   * A false return gives failure rather than retry, so WorkManager marks the work failed without
   * rerunning it.
   */
  override suspend fun doWork(): Result =
    if (bookmarkSynchronizer.applyLocalBookmarkState()) Result.success() else Result.failure()
}

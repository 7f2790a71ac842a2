/*
 * Background job that calls the synchronizer's resetLocalBookmarks and reports success whenever
 * that call returns without throwing.
 */
package com.telsanex.bliss.account.pmc.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.BookmarkSynchronizer

class ResetLocalBookmarks(
  context: Context,
  params: WorkerParameters,
  private val bookmarkSynchronizer: BookmarkSynchronizer
) : BookmarkWorker(context, params) {

  override suspend fun doWork(): Result {
    bookmarkSynchronizer.resetLocalBookmarks()
    return Result.success()
  }
}

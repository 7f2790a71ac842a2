/*
 * Runs as background work that hands the pending reading events to ReaderTrackingSender.
 */
package com.telsanex.reader.tracking.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.ReaderTrackingSender

/** Sends the reading events waiting in the tracking database. */
class UserTrackingWorker(
    context: Context,
    params: WorkerParameters,
    private val sender: ReaderTrackingSender,
) : CoroutineWorker(context, params) {
    /**
     * A false from send asks WorkManager to run the work again later rather than fail it.
     */
    override suspend fun doWork(): Result = if (sender.send()) Result.success() else Result.retry()
}

/*
 * Runs as a WorkManager job on the IO dispatcher and drains the queue a page at a time: each
 * page's consented rows are posted in one request, then the whole page is removed. The datamart
 * id, page size, app id and the connected and premium flags come from the work's input data.
 * Stopping at the first failed post leaves that page and the rest queued for the retry.
 */
package tv.zenbetix.witness.mediarithmics.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import tv.zenbetix.witness.mediarithmics.data.db.DataSource
import tv.zenbetix.witness.mediarithmics.data.db.DbOpenHelper

/**
 * Pushes the queued Mediarithmics activities, oldest first, one page at a time, to the datamart's
 * user activities endpoint (system property "mediarithmics.api.url" overrides the host). Rows queued
 * without consent are dropped unsent. A failed push keeps the rows and asks to be retried.
 */
class PushRecordToMediaritmicsWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Without a datamart id the work fails outright rather than retrying.
        val datamartId = inputData.getString("ARG_DATAMART_ID") ?: return@withContext Result.failure()
        // Pages default to 10 rows.
        val pageSize = inputData.getInt("ARG_PAGE_SIZE", 10)
        val url = System.getProperty("mediarithmics.api.url", "https://api.mediarithmics.com/") +
            "v1/datamarts/$datamartId/user_activities"
        DataSource(DbOpenHelper(applicationContext)).use { dataSource ->
            while (dataSource.hasActivities()) {
                val page = dataSource.getActivities(pageSize)
                val consented = page.filter { it.status }
                // Example: a page of 10 with 3 unconsented rows posts 7 and removes all 10; a page
                // with none consented posts nothing and is still removed.
                if (consented.isNotEmpty()) {
                    val body = JSONObject()
                        .put("app_id", inputData.getString("ARG_APP_ID"))
                        .put("connected", inputData.getBoolean("ARG_CONNECTED", false))
                        .put("premium", inputData.getBoolean("ARG_PREMIUM", false))
                        .put("activities", JSONArray(consented.map { JSONObject(it.json) }))
                    val request = Request.Builder().url(url)
                        .post(body.toString().toRequestBody("application/json".toMediaType()))
                        .build()
                    val sent = try {
                        // use closes the response; only a 2xx status counts as sent, and a network
                        // IOException counts as unsent.
                        client.newCall(request).execute().use { it.isSuccessful }
                    } catch (e: java.io.IOException) {
                        false
                    }
                    if (!sent) return@withContext Result.retry()
                }
                dataSource.removeActivities(page)
            }
            Result.success()
        }
    }

    companion object {
        /**
         * One client is shared by every run, so its connection pool is reused.
         */
        private val client = OkHttpClient()
    }
}

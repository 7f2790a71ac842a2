/*
 * send reads every waiting row and posts their dates, types and parsed events as one JSON events
 * array. On a successful response it deletes the rows up to the last one read. The database must
 * be a ReaderTrackingDatabaseImpl, or the cast throws.
 */
package unnamed

import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the reading events waiting in the tracking database to the reader tracking endpoint
 * (system property [URL_PROPERTY] overrides its base URL), and forgets those it sent.
 */
class ReaderTrackingSender(
    private val dispatchers: DispatcherProvider,
    private val logger: AppLogger,
    private val readerTrackingDatabase: ReaderTrackingDatabase,
    private val httpClient: OkHttpClient = OkHttpClient(),
) {
    /**
     * Recomputed on each use, so a changed property applies at the next send; trailing slashes are
     * trimmed so that exactly one slash separates the base from the path.
     */
    private val url get() = (System.getProperty(URL_PROPERTY) ?: DEFAULT_URL).trimEnd('/') + "/tracking/reader"

    /** True once no event is left waiting; false when the endpoint could not take them. */
    suspend fun send(): Boolean = withContext(dispatchers.io) {
        val queries = (readerTrackingDatabase as ReaderTrackingDatabaseImpl).trackerEventsQueries
        val rows = queries.selectAll {
            // A row whose event is not valid JSON throws here, outside runCatching.
            it.getLong(0)!! to JSONObject().put("date", it.getLong(1)!!).put("type", it.getLong(2)!!).put("event", JSONObject(it.getString(3)!!))
        }.executeAsList()
        if (rows.isEmpty()) return@withContext true
        val body = JSONObject().put("events", JSONArray(rows.map { it.second })).toString().toRequestBody("application/json".toMediaType())
        // A network exception or a non-2xx status gives false and deletes nothing; use closes the
        // response.
        val sent = runCatching {
            httpClient.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.isSuccessful }
        }.getOrDefault(false)
        if (sent) queries.deleteUpTo(rows.last().first)
        sent
    }

    companion object {
        const val URL_PROPERTY = "reader.tracking.url"
        const val DEFAULT_URL = "https://tracking.example"
    }
}

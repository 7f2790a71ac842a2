package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/** Downloads issues for reading offline. */
class OfflineDownloader(
    private val context: Context,
    private val fileStorage: FileStorage,
    private val offlineStorage: OfflineStorage,
    private val storageSettings: StorageSettings,
    private val contentRepository: ContentRepository,
    private val httpClient: OkHttpClient,
    private val logger: AppLogger,
)

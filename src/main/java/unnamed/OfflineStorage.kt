package unnamed

import android.content.Context

/** What was saved for reading offline, under the file storage. */
class OfflineStorage(private val context: Context, private val fileStorage: FileStorage)

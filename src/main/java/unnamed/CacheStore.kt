package unnamed

import java.io.File

/** The folder the app caches what it downloads in. */
class CacheStore(val directory: File)

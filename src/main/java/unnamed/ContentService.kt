package unnamed

import com.squareup.moshi.Moshi

/** The content API at [url], its answers read with [jsonMapper]. */
class ContentService(val url: String, val jsonMapper: Moshi)

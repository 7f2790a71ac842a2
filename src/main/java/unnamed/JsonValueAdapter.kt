package unnamed

import com.squareup.moshi.Moshi

/** Column adapter of values stored as JSON text, read and written with [jsonMapper]. */
class JsonValueAdapter(val jsonMapper: Moshi, val kind: Int)

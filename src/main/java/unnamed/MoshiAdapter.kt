package unnamed

import com.squareup.moshi.Moshi

/** Column adapter of values stored as JSON text with [moshi]: kind 0 an issue's data, 1 its siblings. */
class MoshiAdapter(val moshi: Moshi, val kind: Int)

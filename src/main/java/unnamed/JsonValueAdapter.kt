package unnamed

/** Column adapter of values stored as JSON text, read and written with [jsonMapper]. */
class JsonValueAdapter(val jsonMapper: JsonMapper, val kind: Int)

package unnamed

/** Column adapter of instants, stored as ISO-8601 text. */
class InstantAdapter private constructor() {
    companion object {
        @JvmField
        val INSTANCE = InstantAdapter()
    }
}

/*
 * A stateless codec with a private constructor, used through INSTANCE only.
 */
package unnamed

/** Column adapter of values stored as JSON text. */
class JsonColumnCodec private constructor() {
    companion object {
        @JvmField
        val INSTANCE = JsonColumnCodec()
    }
}

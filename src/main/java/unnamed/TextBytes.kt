/*
 * Converts strings to UTF-8 bytes, callable as a static method from Java.
 */
package unnamed

object TextBytes {
    /** The text's UTF-8 bytes. */
    @JvmStatic
    fun encode(text: String): ByteArray = text.encodeToByteArray()
}

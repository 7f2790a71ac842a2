/*
 * Implementers receive raw text, single characters, or text to write as a quoted string.
 */
package unnamed

/** Where JSON text goes (kotlinx.serialization keeps its writer internal). */
interface OutputWriter {
    fun write(text: String)

    fun writeChar(char: Char)

    fun writeQuoted(text: String)
}

/*
 * Forwards tokens unchanged to the writer and tracks whether the next element is the first of its
 * structure. indent sets writingFirst and nextItem clears it; this base adds no whitespace, so
 * unIndent and space do nothing here.
 */
package unnamed

/** Writes JSON tokens to an [OutputWriter] (kotlinx.serialization's composer, internal there). */
open class ValueComposer(@JvmField val writer: OutputWriter) {
    /** True until the first element of a structure is written. */
    @JvmField
    var writingFirst = true

    open fun indent() {
        writingFirst = true
    }

    open fun unIndent() {}

    open fun nextItem() {
        writingFirst = false
    }

    open fun space() {}

    fun print(v: Char) = writer.writeChar(v)

    fun print(v: String) = writer.write(v)

    fun write(v: String) = writer.write(v)

    fun writeQuoted(v: String) = writer.writeQuoted(v)

    /**
     * The numeric writers print the plain decimal form; for example, a Byte of -5 writes "-5".
     */
    open fun writeNumericPrefixedByte(b: Byte) = writer.write(b.toString())

    open fun writeNumericPrefixedShort(s: Short) = writer.write(s.toString())

    open fun writeNumericPrefixedInt(i: Int) = writer.write(i.toString())

    open fun writeNumericPrefixedLong(l: Long) = writer.write(l.toString())
}

/*
 * Writes bytes, shorts, ints and longs as unsigned decimal numbers. The output is quoted when the
 * unsigned flag is set and written bare otherwise.
 */
package unnamed

class UnsignedValueWriter(writer: OutputWriter, val unsigned: Boolean) : ValueComposer(writer) {
    override fun writeNumericPrefixedByte(b: Byte) {
        // The conversion keeps the bits and changes only the reading, so byte -1 is written as 255
        // and int -1 as 4294967295.
        if (unsigned) {
            writeQuoted(b.toUByte().toString())
        } else {
            write(b.toUByte().toString())
        }
    }

    override fun writeNumericPrefixedInt(i: Int) {
        if (unsigned) {
            writeQuoted(i.toUInt().toString())
        } else {
            write(i.toUInt().toString())
        }
    }

    override fun writeNumericPrefixedLong(l: Long) {
        if (unsigned) {
            writeQuoted(l.toULong().toString())
        } else {
            // Long -1 becomes 18446744073709551615, which is written bare in this branch.
            write(l.toULong().toString())
        }
    }

    override fun writeNumericPrefixedShort(s: Short) {
        if (unsigned) {
            writeQuoted(s.toUShort().toString())
        } else {
            write(s.toUShort().toString())
        }
    }
}

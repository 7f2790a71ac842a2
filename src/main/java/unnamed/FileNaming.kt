/*
 * A fixed 15-character prefix lets plain string order sort the files; both values are static
 * constants.
 */
package unnamed

import java.nio.charset.Charset

/** How report files are named: a fixed-length sortable prefix, in UTF-8. */
object FileNaming {
    @JvmField
    val charset: Charset = Charsets.UTF_8

    /** Length of the name's prefix (a zero-padded timestamp) that orders the files. */
    const val prefixLength: Int = 15
}

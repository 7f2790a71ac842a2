/*
 * Creates kotlinx-datetime's ISO LocalTime format only on the first read of isoTime.value.
 */
package unnamed

import kotlinx.datetime.LocalTime

object OffsetHolder {
    @JvmField
    val isoTime = lazy { LocalTime.Formats.ISO }
}

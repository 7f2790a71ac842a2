/*
 * Creates kotlinx-datetime's ISO LocalDate format only on the first read of isoDate.value.
 */
package unnamed

import kotlinx.datetime.LocalDate

object OffsetHolders {
    @JvmField
    val isoDate = lazy { LocalDate.Formats.ISO }
}

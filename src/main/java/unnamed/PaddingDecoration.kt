/*
 * Builds a number-field directive whose arguments come from padding. ZERO gives 2 then null, SPACE
 * gives 1 then 2, and any other value gives 1 then null. Equality and the hash depend on padding
 * alone.
 */
package unnamed

import kotlinx.datetime.format.Padding

class PaddingDecoration(
    @JvmField val padding: Padding
) : PaddedFieldDirective(
    FormatFields.numberField,
    if (padding == Padding.ZERO) 2 else 1,
    if (padding == Padding.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean {
        return other is PaddingDecoration && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}

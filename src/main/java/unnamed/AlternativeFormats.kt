/*
 * Wraps a main format and a list of alternatives. Writing uses only the main format's descriptor,
 * while the query covers the main format first and then every alternative. Equality and hash cover
 * both fields, but toString lists only the alternatives.
 */
package unnamed

internal class AlternativeFormats(
    formats: ArrayList<Format>,
    mainFormat: CompoundFormat,
) : FormatSet {
    val mainFormat: Format = mainFormat
    val formats: List<Format> = formats

    override fun descriptor(): FormatWriter = this.mainFormat.descriptor()

    /**
     * The first argument is empty; the second holds the main format's query followed by each
     * alternative's, so two alternatives give three entries.
     */
    override fun query(): FormatQuery = FormatQuery(
        emptyList(),
        (listOf(this.mainFormat) + this.formats).map(Format::query)
    )

    override operator fun equals(other: Any?): Boolean =
        other is AlternativeFormats && this.mainFormat == other.mainFormat && this.formats == other.formats

    override fun hashCode(): Int = 31 * this.mainFormat.hashCode() + this.formats.hashCode()

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AlternativesParsing(")
        return ListFormatter.format(sb, this.formats, ')')
    }
}

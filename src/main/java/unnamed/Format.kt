package unnamed

/** A piece of a date-time format (kotlinx-datetime's format structure, internal there). */
interface Format {
    /** How this piece writes values. */
    fun descriptor(): FormatWriter

    /** How this piece is parsed. */
    fun query(): FormatQuery
}

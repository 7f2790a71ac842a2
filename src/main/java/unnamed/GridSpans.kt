package unnamed

/** The lazy grid's spans. */
object GridSpans {
    /** One cell each. */
    val DEFAULT: Any? = null
}

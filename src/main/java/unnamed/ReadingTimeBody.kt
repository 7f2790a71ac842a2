package unnamed

/**
 * @property readingTime reading time of the content.
 */
data class ReadingTimeBody(
        override val readingTime: Double?
) : BodyInterface {
    /**
     * This prints as Body rather than ReadingTimeBody.
     */
    override fun toString(): String = "Body(readingTime=$readingTime)"
}

package unnamed

/** The description field of a response. */
data class DescriptionData(val description: String?)

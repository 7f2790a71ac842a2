package unnamed

/** A default user property sent with the hits, at a fixed index. */
data class UserProperty(val index: Int, val name: String?, val value: String?)

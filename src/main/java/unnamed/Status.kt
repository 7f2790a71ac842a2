package unnamed

/** A state that StatusRecord and StatusGroup keep. */
enum class Status { ACTIVE, INACTIVE }

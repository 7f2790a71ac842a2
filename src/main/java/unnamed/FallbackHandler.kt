package unnamed

/** Handles the links no other handler took. */
class FallbackHandler

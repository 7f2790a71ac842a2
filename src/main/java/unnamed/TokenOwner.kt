package unnamed

/** A library object holding the store its session tokens are removed from. */
class TokenOwner(val store: Any)

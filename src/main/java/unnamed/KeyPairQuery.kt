package unnamed

/** A query selecting by a key and a value. */
class KeyPairQuery(val key: String?, val value: String?)

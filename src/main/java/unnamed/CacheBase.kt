package unnamed

/** Base of the per-class caches (kotlinx.serialization keeps them internal). */
abstract class CacheBase

package unnamed

/** A key of a [ValueCache]. */
interface CacheKey

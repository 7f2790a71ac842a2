package unnamed

/** A lock object for the normalized cache's reads and writes. */
class PlatformSupport

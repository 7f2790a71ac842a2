package unnamed

/** The strong part of the memory cache, backed by [pool]. */
abstract class BitmapStore(val pool: UnmanagedBitmapPool)

package unnamed

/** A strong cache of at most [maxSize] bytes. */
class StrongBitmapCache(val maxSize: Int, pool: UnmanagedBitmapPool) : BitmapStore(pool)

package unnamed

/** A strong cache that keeps nothing itself. */
class PassThroughCache(pool: UnmanagedBitmapPool) : BitmapStore(pool)

package unnamed

/** Keeps evicted bitmaps reachable by weak reference while someone else still holds them. */
class PooledBitmapPool : UnmanagedBitmapPool

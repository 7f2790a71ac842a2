package unnamed

/** Where bitmaps that leave the strong cache go (Coil's weak memory cache, internal there). */
interface UnmanagedBitmapPool

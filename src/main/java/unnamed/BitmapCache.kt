package unnamed

/** The image memory cache: a strong cache over a weak one. */
class BitmapCache(val strong: BitmapStore, val pool: UnmanagedBitmapPool)

package unnamed

/** Keeps nothing that the strong cache evicts. */
class UnpooledBitmapPool : UnmanagedBitmapPool

package unnamed

typealias CorruptionFallback = CorruptionCallback

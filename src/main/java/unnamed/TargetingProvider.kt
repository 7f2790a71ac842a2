package unnamed

/** The targeting values sent with ad requests. */
interface TargetingProvider

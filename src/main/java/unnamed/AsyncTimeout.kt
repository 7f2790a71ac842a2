package unnamed

// Okio's timeout that runs on a watchdog thread.
typealias AsyncTimeout = okio.AsyncTimeout

package unnamed

typealias ReaderEventDb = ReaderTrackingDatabase

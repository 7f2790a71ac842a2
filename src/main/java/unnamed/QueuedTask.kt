package unnamed

typealias QueuedTask = QueueTask

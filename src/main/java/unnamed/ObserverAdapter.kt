package unnamed

typealias ObserverAdapter = FunctionObserver

package unnamed

typealias ActivityLauncher = ResultLauncher

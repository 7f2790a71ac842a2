package unnamed

typealias ResultUtils = ResultChecks

package unnamed

typealias StateValue = Any

package unnamed

typealias ComparedItem = Any

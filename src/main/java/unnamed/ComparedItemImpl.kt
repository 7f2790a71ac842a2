package unnamed

typealias ComparedItemImpl = Any

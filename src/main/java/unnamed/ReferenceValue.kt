package unnamed

typealias ReferenceValue = Any

package unnamed

typealias TypeModel = KotlinType

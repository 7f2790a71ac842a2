package unnamed

typealias KotlinType = KotlinTypeRef

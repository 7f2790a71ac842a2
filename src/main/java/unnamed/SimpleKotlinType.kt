package unnamed

typealias SimpleKotlinType = SimpleTypeRef

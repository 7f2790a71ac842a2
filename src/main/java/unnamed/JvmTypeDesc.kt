package unnamed

typealias JvmTypeDesc = JvmType

package unnamed

typealias ObjectJvmType = InternalNameDeclaration

package unnamed

typealias SourceFlow = kotlinx.coroutines.flow.Flow<Any?>

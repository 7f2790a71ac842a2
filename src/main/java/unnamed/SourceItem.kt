package unnamed

typealias SourceItem = Map.Entry<Any?, Any?>

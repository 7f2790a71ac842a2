package unnamed

typealias ArrayFixedMap = Map<String, Any?>

package unnamed

typealias NullNode = kotlinx.serialization.json.JsonNull

package unnamed

typealias PrimitiveNode = kotlinx.serialization.json.JsonPrimitive

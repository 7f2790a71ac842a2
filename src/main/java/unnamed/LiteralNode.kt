package unnamed

// A JSON string, number or boolean (kotlinx.serialization's literal class is internal).
typealias LiteralNode = kotlinx.serialization.json.JsonPrimitive

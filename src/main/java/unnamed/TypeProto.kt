package unnamed

// kotlin-reflect's protobuf message for a type in Kotlin metadata.
typealias TypeProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type

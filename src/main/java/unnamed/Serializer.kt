package unnamed

typealias Serializer<T> = kotlinx.serialization.KSerializer<T>

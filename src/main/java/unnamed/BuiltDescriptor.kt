package unnamed

typealias BuiltDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

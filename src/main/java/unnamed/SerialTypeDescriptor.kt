package unnamed

typealias SerialTypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

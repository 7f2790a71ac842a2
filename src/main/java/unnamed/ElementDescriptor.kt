package unnamed

// kotlinx.serialization's descriptor.
typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

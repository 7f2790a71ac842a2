package unnamed

/** Makes kotlin-reflect constants and JVM type descriptors. */
interface DescriptorFactory

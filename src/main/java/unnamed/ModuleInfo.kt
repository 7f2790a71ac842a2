package unnamed

// kotlin-reflect's module.
typealias ModuleInfo = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/** The settings of the JVM built-ins: the module that owns them. */
class BuiltInsSettings(val ownerModule: ModuleDescriptor)

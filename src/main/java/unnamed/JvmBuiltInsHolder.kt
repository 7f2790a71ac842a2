package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/** The JVM built-ins, with the module they live in. */
class JvmBuiltInsHolder(val builtInsModule: ModuleDescriptor)

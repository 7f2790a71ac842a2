package unnamed

/** The JVM built-ins, with the module they live in. */
class JvmBuiltInsHolder(val builtInsModule: ModuleDescriptor)

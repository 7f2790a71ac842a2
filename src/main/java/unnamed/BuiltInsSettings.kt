package unnamed

/** The settings of the JVM built-ins: the module that owns them. */
class BuiltInsSettings(val ownerModule: ModuleDescriptor)

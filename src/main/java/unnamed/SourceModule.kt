package unnamed

typealias SourceModule = ModuleDescriptor

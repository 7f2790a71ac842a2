package unnamed

typealias ModuleContext = ModuleDescriptor

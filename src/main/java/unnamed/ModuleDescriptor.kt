package unnamed

typealias ModuleDescriptor = ModuleInfo

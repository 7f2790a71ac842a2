package unnamed

typealias MagFragmentBinding = MagBinding

package unnamed

typealias MagListBinding = FragmentListBinding

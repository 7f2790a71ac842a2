package unnamed

typealias CategoryListBinding = FragmentTabbedNewsBinding

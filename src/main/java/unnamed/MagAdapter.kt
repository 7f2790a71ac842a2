package unnamed

typealias MagAdapter = MagListAdapter

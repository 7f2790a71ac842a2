package unnamed

typealias BindingHolder = MagListAdapter

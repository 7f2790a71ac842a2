package unnamed

/** The news home's arguments (Safe Args class of categoryListFragment). */
typealias CategoryListArgs = FilterViewModel

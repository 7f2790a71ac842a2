package unnamed

typealias TagCache = NewsListAdapter

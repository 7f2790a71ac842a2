package unnamed

typealias RowListener = NewsItemListener

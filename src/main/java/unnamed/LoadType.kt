package unnamed

typealias LoadType = androidx.paging.LoadType

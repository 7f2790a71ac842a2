package unnamed

typealias FavoriteBinding = NewsListBinding

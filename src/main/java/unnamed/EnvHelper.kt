package unnamed

typealias EnvHelper = ApiConfigProvider

package unnamed

typealias HttpSetup = NetworkModule

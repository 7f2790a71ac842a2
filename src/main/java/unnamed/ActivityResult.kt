package unnamed

typealias ActivityResult = AppResultContract

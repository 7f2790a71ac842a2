package unnamed

typealias ClientFeature = ApiFeature

package unnamed

typealias VisibilityKind = Visibility

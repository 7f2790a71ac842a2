package unnamed

typealias GenerationalHint = GenerationalViewportHint

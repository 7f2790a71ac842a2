package unnamed

/** The scope of content composed under known constraints: the measure scope and the constraints. */
class ConstrainedContentScope(val scope: SubcomposeScope, val constraints: Long)

package unnamed

/** How a type argument is projected. */
interface ProjectionKind

package unnamed

/** The measure scope of a lazy layout: its item factory and the subcompose scope. */
class LazyMeasureScope(val itemContentFactory: LazyItemContentFactory, val subcomposeScope: SubcomposeScope) :
    SubcomposeScope by subcomposeScope

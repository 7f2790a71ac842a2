package unnamed

import androidx.compose.ui.layout.SubcomposeMeasureScope

/** The measure scope of a lazy layout: its item factory and the subcompose scope. */
class LazyMeasureScope(val itemContentFactory: LazyItemContentFactory, val subcomposeScope: SubcomposeMeasureScope) :
    SubcomposeMeasureScope by subcomposeScope

package unnamed

import androidx.compose.ui.layout.SubcomposeMeasureScope

/** The scope of content composed under known constraints: the measure scope and the constraints. */
class ConstrainedContentScope(val scope: SubcomposeMeasureScope, val constraints: Long)

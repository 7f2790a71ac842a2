package unnamed

typealias SubcomposeScope = androidx.compose.ui.layout.SubcomposeMeasureScope

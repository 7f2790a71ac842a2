package unnamed

typealias TransformPivot = androidx.compose.ui.graphics.TransformOrigin

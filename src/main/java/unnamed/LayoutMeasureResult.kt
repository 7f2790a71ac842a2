package unnamed

typealias LayoutMeasureResult = androidx.compose.ui.layout.MeasureResult

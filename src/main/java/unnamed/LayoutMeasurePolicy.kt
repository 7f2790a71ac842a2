package unnamed

import androidx.compose.ui.layout.Measurable

/** Measures the content composed for the given constraints. */
fun interface LayoutMeasurePolicy {
    fun measure(scope: SubcomposeScope, measurables: List<Measurable>, constraints: Long): LayoutMeasureResult
}

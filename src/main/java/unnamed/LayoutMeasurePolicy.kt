/*
 * A lambda can implement this single method. It measures subcomposed children, and the constraints
 * arrive packed in a Long.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Measures the content composed for the given constraints. */
fun interface LayoutMeasurePolicy {
    fun measure(scope: SubcomposeMeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult
}

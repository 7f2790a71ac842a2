/*
 * Sealed states of an image load, each exposing the painter to draw, so a when over them is
 * exhaustive.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

/** An image request's state as its painter shows it. */
sealed class PainterState {
    /**
     * A null painter means there is nothing to draw.
     */
    abstract val painter: Painter?

    object Empty : PainterState() {
        override val painter: Painter? = null
    }

    class Loading(override val painter: Painter?) : PainterState()

    /**
     * Only Success guarantees a painter and carries the loaded result.
     */
    class Success(override val painter: Painter, val result: Any?) : PainterState()

    class Error(override val painter: Painter?, val result: ErrorResult) : PainterState()

    /** A failed request and why. */
    class ErrorResult(val throwable: Throwable)
}

/*
 * Adapts an Android Drawable to a Compose Painter. Intrinsic size comes from the drawable's own
 * dimensions, or is unspecified when either one is negative. Alpha, colour filter and layout
 * direction are pushed onto the drawable, and onDraw stretches its bounds to the draw area before
 * drawing on the native canvas. As a RememberObserver, it attaches the callback and starts
 * animation when remembered, and undoes both when forgotten or abandoned.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    val alpha: MutableState<Any?> = StateFactory.create(0, EqualityPolicy.DEFAULT)
    val size: MutableState<Any?> = StateFactory.create(
        PackedSize(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                // A 48x32 drawable packs 48 and 32; a drawable reporting -1 for either dimension
                // gets UNSPECIFIED.
                SizeMath.packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                PackedSize.UNSPECIFIED
            },
        ),
        EqualityPolicy.DEFAULT,
    )
    /**
     * Lazy, so the callback object is only created on the first onRemembered.
     */
    val callback: Lazy<Any?> = lazy(DispatchingLambda(19, this))

    init {
        // Drawables without an intrinsic size keep their bounds until the first onDraw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        drawable.alpha =
            alpha.times(255).roundToInt().coerceIn(0, 255)
        // Returning true tells Painter the alpha is handled here, so it does not apply it again.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }
        // Passes on the drawable's answer about whether the direction change altered it.
        return drawable.setLayoutDirection(layoutDirection)
    }

    override val intrinsicSize: Size
        get() = Size((this.size.value as PackedSize).packedValue)

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        (this@DrawablePainter.alpha.value as Number).toInt()
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()
        // Bounds are reset on every draw so the drawable fills the current draw size; a 100.4x50.6
        // area gives bounds 100x51.
        drawable.setBounds(0, 0, width, height)
        try {
            // save and restore sit in try/finally so the canvas state stays balanced even if draw
            // throws.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onAbandoned() {
        // Abandoned is handled like forgotten, so the same cleanup runs in both cases.
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Clearing the callback drops the drawable's reference to this painter's callback.
        drawable.callback = null
    }

    override fun onRemembered() {
        // The callback is set before setVisible and start, so invalidations raised by starting an
        // animation reach it.
        drawable.callback = this.callback.value as Drawable.Callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }
}

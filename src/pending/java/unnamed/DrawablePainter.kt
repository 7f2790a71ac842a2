package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * Painter for an Android Drawable: sizing and alpha go to the drawable, and its callback and
 * visibility follow remember and forget.
 */
class DrawablePainter(
    val drawable: Drawable,
) : BasePainter(), RememberListener {
    val alpha: StateHolder = StateFactory.create(0, EqualityPolicy.DEFAULT)
    /**
     * A Drawable reports -1 for a missing intrinsic dimension, so a negative width or height makes
     * the size UNSPECIFIED.
     */
    val size: StateHolder = StateFactory.create(
        PackedSize(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                SizeMath.packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                PackedSize.UNSPECIFIED
            },
        ),
        EqualityPolicy.DEFAULT,
    )
    val callback: LazyHolder = Lazies.create(DispatchingLambda(19, this))

    init {
        // Gives the drawable bounds before the first draw; when the intrinsic size is unknown,
        // bounds are left for drawIntoScope to set.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float) {
        // Maps 0..1 to 0..255 and clamps, e.g. 0.5 -> 127.5 -> 128, and 1.2 -> 306 -> 255.
        drawable.alpha =
            Rounding.roundToInt(alpha.times(255)).coerceIn(0, 255)
    }

    override fun applyColorFilter(colorFilter: ColorFilterWrapper?) {
        drawable.colorFilter = colorFilter?.nativeFilter
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDir) {
        val layoutDirection = when (layoutDirection) {
            LayoutDir.Ltr -> 0
            LayoutDir.Rtl -> 1
        }
        drawable.setLayoutDirection(layoutDirection)
    }

    override fun getIntrinsicSize(): Long {
        return (this.size.value as PackedSize).packedValue
    }

    override fun drawIntoScope(fd: PaintScope) {
        val it = fd.drawContext().canvas()
        (this.alpha.value as Number).toInt()
        val width = Rounding.roundToInt(PackedSize.width(fd.size()))
        val height = Rounding.roundToInt(PackedSize.height(fd.size()))
        // Bounds follow the draw scope's size on every draw, so the drawable fills the area.
        drawable.setBounds(0, 0, width, height)
        // The finally block restores the canvas even if draw throws.
        try {
            it.save()
            drawable.draw(CanvasBridge.nativeCanvas(it))
        } finally {
            it.restore()
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onRemembered() {
        // The callback is set before setVisible(true, true), so a restart's invalidations reach
        // it.
        drawable.callback = this.callback.value as Drawable.Callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }
}

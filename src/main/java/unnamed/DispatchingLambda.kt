package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/** kind 19: the Drawable.Callback of a [DrawablePainter], which redraws it as its drawable asks. */
class DispatchingLambda(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val painter = target as DrawablePainter
        val handler = Handler(Looper.getMainLooper())
        return object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // A new value makes the painter draw again.
                painter.alpha.value = (painter.alpha.value as Int) + 1
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                handler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }
}

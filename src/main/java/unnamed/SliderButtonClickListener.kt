/*
 * On click, moves the slider one step down or up and keeps it within its range.
 */
package unnamed

import android.view.View

/** kind 0 steps the slider down, kind 1 up, within its range. */
class SliderButtonClickListener(private val controller: SliderController, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val slider = controller.slider
        // A continuous slider has stepSize 0, so it moves one unit instead.
        val step = if (slider.stepSize > 0f) slider.stepSize else 1f
        val next = if (kind == 0) slider.value - step else slider.value + step
        // On a continuous slider at 9.5 with range 0..10, up gives 10.5, which is clamped to 10.
        slider.value = next.coerceIn(slider.valueFrom, slider.valueTo)
    }
}

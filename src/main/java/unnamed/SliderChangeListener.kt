/*
 * Writes every slider value into the model's state flow, whether the user or code changed it.
 */
package unnamed

import com.google.android.material.slider.Slider

/** Hands the slider's value to its model. */
class SliderChangeListener(private val controller: SliderController) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        controller.viewModel.valueFlow.value = value
    }
}

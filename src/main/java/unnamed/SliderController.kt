/*
 * Groups a slider, its two step buttons and a model that holds the value in a StateFlow; because a
 * StateFlow ignores equal values, the slider and the flow stop updating each other once they
 * agree.
 */
package unnamed

import android.view.View
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.MutableStateFlow

/** A slider with a decrease and an increase button, bound to its model's value. */
class SliderController(val decreaseButton: View, val increaseButton: View, val slider: Slider, val viewModel: Model) {
    class Model(val valueFlow: MutableStateFlow<Float>)
}

/*
 * Sets the slider to each value the model's flow emits, so the model drives the slider.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Moves the slider to each value its model emits. */
class SliderValueCollector(private val controller: SliderController, continuation: Continuation<*>?) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        controller.slider.value = value
    }
}

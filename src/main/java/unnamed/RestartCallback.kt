/*
 * Restart lambda that reruns ComposeUiUtils.brandImage with the captured model and background
 * function.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Reruns brandImage with the same arguments. */
class RestartCallback(private val changed: Int, private val kind: Int, private val model: Any?, private val fillBackground: Function1<*, *>) :
    (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest flag bit, so 4 becomes 5.
     */
    override fun invoke(composer: Composer, force: Int) =
        ComposeUiUtils.brandImage(model, fillBackground, composer, changed or 1)
}

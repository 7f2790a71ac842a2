/*
 * A restart lambda that reruns slideDescription with the texts it captured.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Reruns slideDescription with the same arguments. */
class GroupRestarter(private val changed: Int, private val kind: Int, private val title: String?, private val subtitle: String?, private val body: String?) :
    (Composer, Int) -> Unit {
    /**
     * force is ignored; the captured changed flags are passed with their lowest bit set.
     */
    override fun invoke(composer: Composer, force: Int) =
        ComposeUiUtils.slideDescription(title, subtitle, body, composer, changed or 1)
}

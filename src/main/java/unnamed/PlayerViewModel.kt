/*
 * A ViewModel that carries player targets over a conflated channel: a send never suspends, and a
 * receiver gets only the newest target.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

/** A player screen's view model: the targets sent to its player, the latest one kept. */
class PlayerViewModel : ViewModel() {
    val targets = Channel<PlayerTarget>(Channel.CONFLATED)
}

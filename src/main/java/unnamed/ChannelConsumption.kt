/*
 * Cancels a consumed channel, turning the consumer's failure into a CancellationException.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CancellationException

/** kotlinx.coroutines' cancel-after-consume (internal there). */
object ChannelConsumption {
    @JvmStatic
    fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
        // A null cause cancels plainly and a CancellationException is passed on unchanged. Any
        // other throwable becomes the cause of a new CancellationException.
        channel.cancel(cause?.let {
            it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
        })
    }
}

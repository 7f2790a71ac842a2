package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

internal class SocketTimeoutWatchdog(
    private val socket: Socket
) : AsyncTimeout() {
    /**
     * The original exception, if any, is kept as the cause of the timeout exception.
     */
    override fun newTimeoutException( e: IOException?):  IOException {
        with(SocketTimeoutException("timeout")) {
            if (e != null) initCause(e)
            return this
        }
    }

    override fun timedOut() {
        try {
            // Closing the socket makes a blocked read or write on it fail, which ends the
            // timed-out operation.
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only assertion failures that isAssertionFailure accepts are logged. Any other
            // AssertionError is rethrown.
            if (!isAssertionFailure(e)) throw e
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}

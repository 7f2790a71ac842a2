package unnamed

import java.util.logging.Logger

/** Okio's logger for socket timeouts. */
internal val logger: Logger = Logger.getLogger("okio.Okio")

/**
 * True for the AssertionError that some Android versions throw from getsockname on a closed
 * socket; that one is only logged.
 */
internal fun isAssertionFailure(e: AssertionError): Boolean =
    e.cause != null && e.message?.contains("getsockname failed") == true

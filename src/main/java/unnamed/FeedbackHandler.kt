/*
 * Keeps its dispatchers, context, logger and contact form setup privately.
 */
package unnamed

import android.content.Context

class FeedbackHandler(
    private val dispatchers: DispatcherProvider,
    private val context: Context,
    private val logger: AppLogger,
    private val contactFormSetup: ContactFormSetup,
)

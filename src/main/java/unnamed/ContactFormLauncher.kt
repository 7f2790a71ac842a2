package unnamed

import android.content.Context

class ContactFormLauncher(
    private val context: Context,
    private val dispatchers: DispatcherProvider,
    private val logger: AppLogger,
    private val contactFormSetup: ContactFormSetup,
    private val apiConfigProvider: ApiConfigProvider,
)

/*
 * Holds what push setup needs: dispatchers, the contact form, a context, the account, and the app
 * and push settings.
 */
package unnamed

import android.content.Context

class PushNotificationManager(
    private val dispatchers: DispatcherProvider,
    private val contactFormSetup: ContactFormSetup,
    private val context: Context,
    private val accountRepository: AccountRepository,
    private val appSettings: AppSettingsUtil,
    private val pushSettings: PushSettings,
)

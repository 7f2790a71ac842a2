/*
 * Holds the account, widget, locale, ad, analytics and contact-form helpers it is built with.
 */
package unnamed

class ReaderSetup(
    private val accountRepository: AccountRepository,
    private val widgetHelper: WidgetHelper,
    private val localeHelper: LocaleHelper,
    private val adTracker: AdTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val contactFormSetup: ContactFormSetup,
)

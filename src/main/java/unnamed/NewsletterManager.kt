/*
 * Holds a ContactFormSetup and a ScreenConfig, with no members of its own.
 */
package unnamed

class NewsletterManager(private val contactFormSetup: ContactFormSetup, private val screenConfig: ScreenConfig)

/*
 * Holds a link opener, a screen router and a screen config, and implements SyncQueue with no body.
 */
package unnamed

class NewsletterNavigator(
    private val linkOpener: LinkOpener,
    private val screenRouter: ScreenRouter,
    private val screenConfig: ScreenConfig,
) : SyncQueue

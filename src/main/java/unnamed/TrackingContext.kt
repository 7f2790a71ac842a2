/*
 * page defaults to screen, so TrackingContext("home") reports "home" for both names.
 */
package unnamed

/** Where a page hit happened: the screen's name and, for the audience counter, its page name. */
data class TrackingContext(val screen: String?, val page: String? = screen) {
    fun screenName(): String? = screen

    fun pageName(): String? = page
}

/*
 * Exposes the FeedInteractor that a categories update works through.
 */
package unnamed

/** What a categories update runs in: the news feed's data, whose category store it updates. */
interface CategoriesHost {
    val dataManager: FeedInteractor
}

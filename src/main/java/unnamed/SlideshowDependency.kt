/*
 * Loads a slideshow through the content repository as a detail load state: a thrown call, missing
 * data or a slideshow without images fails with a message; otherwise the first series found, the
 * images and the other slideshows succeed.
 */
package unnamed

/**
 * What the slideshow screen needs from the app: the content API's slideshows, as the screen shows
 * them, of the app's own [site] unless a screen asks for another.
 */
class SlideshowDependency(private val contentRepository: ContentRepository, val site: String) {
    /** The slideshow, by thread id or generic id; a failure of the call or an empty slideshow fails. */
    suspend fun load(site: String, threadId: Int?, genericId: String?): DetailLoadState {
        // The site argument, not the site property, is the one sent; runCatching also catches
        // cancellation and turns it into a failure.
        val page = runCatching { contentRepository.getSlideshow(site, threadId, genericId) }
            .getOrElse { return DetailLoadState.failure(it.message) }
        val slideshow = page.data as Slideshow? ?: return DetailLoadState.failure(page.errorMessage)
        if (slideshow.images.isEmpty()) return DetailLoadState.failure(page.errorMessage)
        // The title is the series the images belong to.
        return DetailLoadState.success(SlideshowDetail(slideshow.images.firstNotNullOfOrNull { it.serie }, slideshow.images, slideshow.others))
    }
}

/*
 * Declares the read-only shape of an article. NewsContentExtensions derives the effective saved
 * flag from saved and userSaved, and the tracked share link from webUrl.
 */
package unnamed

import java.time.OffsetDateTime

/** A news article as the lists and the detail screens show it. */
interface NewsContent : PictureHolder {
    val id: Long
    val apiId: String
    val publicId: String?
    val title: String?
    val category: String?
    val publicationDate: OffsetDateTime
    val readingTime: Int?
    val slideshowUrl: String?
    val webUrl: String?
    val saved: Boolean
    /**
     * Null when the user has made no choice; isSavedFlag then falls back to saved.
     */
    val userSaved: Boolean?
    val tagName: String?
    val tagSlug: String?
    val isPremium: Boolean
    val isSaved: Boolean
    fun readingDuration(): Int
    fun urlWithUtm(brand: BrandSetup): String?
}

/*
 * When run, upserts one News row keyed by apiId. The dates and the author are encoded through the
 * table's adapters, the image focus is written as text, and the other values are bound directly.
 * On conflict, every listed column takes the incoming value, so a null argument clears the column
 * it fills.
 */
package unnamed

import java.time.OffsetDateTime

/**
 * News.sq's upsert of a news' detail into feed.db's News table; what the table has no column for
 * (section name, audio, media, video, caption, author id, signature, keywords) is not stored.
 * The favourite columns keep their values.
 */
class UpsertNews(
    private val queries: NewsQueries,
    private val title: String?,
    private val sectionName: String?,
    private val audioUrl: String?,
    private val categoryId: String?,
    private val categoryTitle: String?,
    private val modificationDate: OffsetDateTime,
    private val mediaUrl: String?,
    private val mediaProvider: String?,
    private val duration: Int,
    private val videoUrl: String?,
    private val imageCaption: String?,
    private val imageUrl: String?,
    private val imageCredit: String?,
    private val authorId: String?,
    private val authorName: String?,
    private val signature: String?,
    private val keywords: List<String>?,
    private val content: String?,
    private val isLocked: Boolean,
    private val sectionUrl: String?,
    private val imageRatio: Float,
    private val imageFocus: FocusPoint?,
    private val apiId: String,
    private val publicationDate: OffsetDateTime,
) : Runnable {
    override fun run() {
        val adapter = queries.newsAdapter
        queries.driver.execute(
            1260594329,
            """INSERT INTO News(apiId, title, category, categoryName, webUrl, body, publicationDate, modificationDate,
              |authors, picUrl, credit, ratio, focusPoint, isPremium) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
              |ON CONFLICT(apiId) DO UPDATE SET title = excluded.title, category = excluded.category,
              |categoryName = excluded.categoryName, webUrl = excluded.webUrl, body = excluded.body,
              |publicationDate = excluded.publicationDate, modificationDate = excluded.modificationDate,
              |authors = excluded.authors, picUrl = excluded.picUrl, credit = excluded.credit, ratio = excluded.ratio,
              |focusPoint = excluded.focusPoint, isPremium = excluded.isPremium""".trimMargin(),
            14,
        ) {
            // Indexes 0 to 13 follow the fourteen placeholders in column order. categoryId fills
            // category, categoryTitle fills categoryName, sectionUrl fills webUrl, content fills
            // body, imageUrl fills picUrl, imageCredit fills credit and isLocked fills isPremium.
            bindString(0, apiId)
            bindString(1, title)
            bindString(2, categoryId)
            bindString(3, categoryTitle)
            bindString(4, sectionUrl)
            bindString(5, content)
            // publicationDate is encoded with its offset, while modificationDate is first turned
            // into an Instant, which drops the offset.
            bindString(6, adapter.publicationDateAdapter.encode(publicationDate))
            bindString(7, adapter.modificationDateAdapter.encode(modificationDate.toInstant()))
            // Only authorName becomes the authors value. listOfNotNull gives an empty list for
            // null and a one-item list otherwise, and the encoded result must be a String.
            bindString(8, adapter.authorsAdapter.encode(listOfNotNull(authorName)) as String)
            bindString(9, imageUrl)
            bindString(10, imageCredit)
            // The Float ratio is widened for the REAL binding; for example, 1.5f binds 1.5.
            bindDouble(11, imageRatio.toDouble())
            // The focus is stored as "x,y" text; for example, x 0.5 and y 0.25 give "0.5,0.25". A
            // null focus binds null.
            bindString(12, imageFocus?.let { "${it.x},${it.y}" })
            bindBoolean(13, isLocked)
        }
    }
}

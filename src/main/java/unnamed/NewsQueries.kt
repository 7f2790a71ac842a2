/*
 * Runs the News upsert on a SqlDriver and exposes the column adapters, which NewsRepository uses
 * to encode dates and authors and to decode rows.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The queries of News.sq, with the News table's column adapters. */
class NewsQueries(driver: SqlDriver, val newsAdapter: NewsTableAdapter) : FeedQueries(driver) {
    /** Inserts a news row or updates the stored one, whose favourite columns (saved, userSaved) stay. */
    fun upsertNews(binder: NewsRowBinder) {
        // The fixed identifier lets the driver cache this prepared statement. 23 is the parameter
        // count, so binder must bind indices 0 to 22 in the column order above. ON CONFLICT(apiId)
        // turns a second insert of the same apiId into an update; saved and userSaved are absent
        // from SET, so a refreshed news keeps its favourite state.
        driver.execute(-1107470611, """
            |INSERT INTO News(apiId, title, publicId, header, webUrl, publicationDate, credit, picUrl, readingTime, category, slideshowUrl, mainTagName, picUrlTemplate, bodyJs, mainTagSlug, body, authors, format, isPremium, source, ratio, focusPoint, modificationDate)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            |ON CONFLICT(apiId) DO UPDATE SET title = excluded.title, publicId = excluded.publicId, header = excluded.header, webUrl = excluded.webUrl, publicationDate = excluded.publicationDate, credit = excluded.credit, picUrl = excluded.picUrl, readingTime = excluded.readingTime, category = excluded.category, slideshowUrl = excluded.slideshowUrl, mainTagName = excluded.mainTagName, picUrlTemplate = excluded.picUrlTemplate, bodyJs = excluded.bodyJs, mainTagSlug = excluded.mainTagSlug, body = excluded.body, authors = excluded.authors, format = excluded.format, isPremium = excluded.isPremium, source = excluded.source, ratio = excluded.ratio, focusPoint = excluded.focusPoint, modificationDate = excluded.modificationDate
            """.trimMargin(), 23, binder)
        // After each upsert, listeners of the tables in QueryListeners.newsTables read again.
        notifyQueries(-1107470611, QueryListeners.newsTables)
    }
}

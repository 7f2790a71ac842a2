/*
 * Conversions shared by callbacks. findActivity unwraps ContextWrapper base contexts until it
 * meets an Activity, and gives null at any other context. toFocusPoint splits on commas: "0.5,0.3"
 * gives (0.5, 0.3), text without a comma leaves the second value null, and any part that can't be
 * parsed becomes null. The news builders fill the fields they lack with null, empty lists, 0f and
 * false. formatIssueDate writes an unpadded day, the full month name and a four-digit year in the
 * default locale, or an empty string when there is no release date.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.telsanex.data.model.magazine.Magazine
import java.time.format.DateTimeFormatter

/** Small conversions the app's callbacks share. */
object Extensions {
    /** The activity that [context] belongs to, if any. */
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /** A focus point from its "x,y" text. */
    fun toFocusPoint(focus: String): FocusPoint = focus.split(",").let { FocusPoint(it[0].toDoubleOrNull(), it.getOrNull(1)?.toDoubleOrNull()) }

    /** A related news as a news to store. */
    fun toRelatedNewsEntity(related: RelatedNewsDto, category: String?) = NewsDto(
        related.apiId, null, related.title, null, category, null, related.publicationDate,
        related.publicationDate.toInstant(), null, emptyList(), related.picUrl, null, 0f, null, emptyList(), false,
    )

    /** A news cell's news as a news to store. */
    fun toNewsEntity(row: NewsRow, category: String?) = row.news.let {
        // A non-null category replaces the row's own category. A missing ratio becomes 0f, and the
        // tag becomes a one-element list, or an empty list when it is null.
        NewsDto(
            it.apiId, it.publicId, it.title, null, category ?: it.category, it.webUrl, it.publicationDate,
            it.publicationDate.toInstant(), it.readingTime, emptyList(), it.picUrl, it.picUrlTemplate, it.ratio ?: 0f,
            it.focusPoint, listOfNotNull(it.tag), it.isPremium,
        )
    }

    /** An issue's release date, as the kiosk shows it. */
    fun formatIssueDate(context: Context, magazine: Magazine): String =
        magazine.releaseDate?.format(DateTimeFormatter.ofPattern("d MMMM yyyy")) ?: ""
}

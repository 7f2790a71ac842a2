/*
 * Parses one news from a decoded JSON map into an immutable value, through GraphQLJson's
 * accessors; missing optional fields become null, empty or zero.
 */
package unnamed

import com.telsanex.data.model.news.Tag
import java.time.Instant
import java.time.OffsetDateTime
import unnamed.GraphQLJson.double
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.objs
import unnamed.GraphQLJson.string

/** A news as the news REST API sends it. */
data class NewsDto(
    val apiId: String,
    val publicId: String?,
    val title: String?,
    val header: String?,
    val category: String?,
    val webUrl: String?,
    val publicationDate: OffsetDateTime,
    val modificationDate: Instant,
    val readingTime: Int?,
    val authors: List<String>,
    val picUrl: String?,
    val picUrlTemplate: String?,
    val ratio: Float,
    val focusPoint: FocusPoint?,
    val tags: List<Tag>,
    val isPremium: Boolean,
) {
    /** The news' id, as the stored news' callers name it. */
    val id: String get() = apiId

    companion object {
        /**
         * The authors list is cast without checking its elements.
         */
        @Suppress("UNCHECKED_CAST")
        fun from(json: Map<String, Any?>): NewsDto {
            // A missing publicationDate throws at !!, and a badly formatted one makes
            // OffsetDateTime.parse throw.
            val published = OffsetDateTime.parse(json.string("publicationDate")!!)
            // The id, and each tag's name and slug, are required as well. modificationDate falls
            // back to the publication instant, readingTime is truncated (4.7 becomes 4), ratio
            // defaults to 0, and isPremium is true only for a JSON true.
            return NewsDto(
                json.string("id")!!, json.string("publicId"), json.string("title"), json.string("header"),
                json.string("category"), json.string("webUrl"), published,
                json.string("modificationDate")?.let { OffsetDateTime.parse(it).toInstant() } ?: published.toInstant(),
                json.double("readingTime")?.toInt(), (json["authors"] as List<String>?).orEmpty(),
                json.string("picUrl"), json.string("picUrlTemplate"), json.double("ratio")?.toFloat() ?: 0f,
                json.obj("focusPoint")?.let { FocusPoint(it.double("x"), it.double("y")) },
                json.objs("tags").orEmpty().map { Tag(it!!.string("name")!!, it.string("slug")!!) },
                json["isPremium"] == true,
            )
        }
    }
}

/*
 * Builds a slideshow video node from a parsed JSON map and wraps the nested objects in small
 * classes.
 */
package unnamed

import java.time.Instant
import unnamed.GraphQLJson.double
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.string

/** A video of a slideshow ([SlideshowQuery]); duration in seconds. */
data class VideoNode(
    override val __typename: String,
    val id: String,
    val title: String?,
    val date: Date?,
    val duration: Duration?,
    val thumbnail: Thumbnail?,
) : SlideshowData.Video {
    data class Date(val instant: Instant?)

    data class Duration(val value: Double?)

    data class Thumbnail(val image: ThumbnailImage?)

    data class ThumbnailImage(val ratio: Double?, val url: String?, val source: String?)

    companion object {
        /**
         * If string gives null for __typename or id, !! throws NullPointerException. A null nested
         * object or value leaves its field null. An instant text that is not ISO-8601 makes
         * Instant.parse throw.
         */
        fun from(video: Map<String, Any?>) = VideoNode(
            video.string("__typename")!!,
            video.string("id")!!,
            video.string("title"),
            video.obj("date")?.let { Date(it.string("instant")?.let(Instant::parse)) },
            video.obj("duration")?.let { Duration(it.double("value")) },
            video.obj("thumbnail")?.let { thumbnail ->
                Thumbnail(thumbnail.obj("image")?.let { ThumbnailImage(it.double("ratio"), it.string("url"), it.string("source")) })
            },
        )
    }
}

/*
 * A plain holder for one detailed news. Only apiId and isPremium are required, and every other
 * field may be null, as may each field of the nested references. The nested classes group related
 * fields: a section, a category reference, media with a source and duration, a podcast with its
 * audio, a signature, and dates wrapping an Instant.
 */
package unnamed

import com.telsanex.data.model.news.Tag
import java.time.Instant

/** A news with its detail (section, media, podcast, related news), as the content's news detail sends it. */
class NewsDetailDto(
    val apiId: String,
    val title: String?,
    val section: Section?,
    val category: CategoryRef?,
    val media: MediaRef?,
    val podcast: Podcast?,
    val signature: Signature?,
    val publicationDate: Date?,
    val modificationDate: Date?,
    val images: List<ImageDto>?,
    val videos: List<VideoDto>?,
    val authors: List<AuthorDto>?,
    val keywords: List<KeywordDto>?,
    val content: String?,
    val tags: List<Tag>?,
    val relatedNews: List<RelatedNewsDto>?,
    val isPremium: Boolean,
) {
    class Section(val name: String?, val url: String?)
    class CategoryRef(val apiId: String?, val title: String?)
    class MediaRef(val source: Source?, val duration: Double?)
    class Source(val url: String?, val provider: String?)
    class Podcast(val audio: Audio?)
    class Audio(val url: String?)
    class Signature(val text: String?)
    class Date(val instant: Instant)
}

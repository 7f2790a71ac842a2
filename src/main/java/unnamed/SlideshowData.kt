/*
 * Turns the slideshow query's response, given as nested maps, into data classes that mirror its
 * JSON shape. from reads the slideshow object when it is present, and each private helper converts
 * one level. Every field stays nullable except the slideshow id and a video's __typename, whose
 * non-null assertions throw when they are missing. Videos are split by __typename into VideoNode
 * or OtherVideo.
 */
package unnamed

import com.apollographql.apollo.api.Query
import unnamed.GraphQLJson.double
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.objs
import unnamed.GraphQLJson.string

/** Data of [SlideshowQuery]. */
data class SlideshowData(val slideshow: Slideshow?) : Query.Data {
    data class Slideshow(
        val id: String,
        val slug: String?,
        val cover: Cover?,
        val generic: Generic?,
        val images: Images?,
        val videos: Videos?,
        /** The other slideshows, to see once this one is over. */
        val slideshows: List<SlideshowLink>? = null,
    )

    data class Cover(val image: CoverImage?)

    data class CoverImage(val url: String?)

    data class Generic(val id: String?)

    /**
     * Null entries are kept as null items, so list positions match the response.
     */
    data class Images(val items: List<ImageItem?>?)

    data class ImageItem(val image: ImageResource?)

    data class ImageResource(val source: String?, val serie: Serie?, val metadata: Metadata?)

    data class Serie(val node: SerieNode?)

    data class SerieNode(val name: String?)

    data class Metadata(val title: String?, val size: Double?, val credit: String?, val caption: String?)

    data class Videos(val items: List<VideoItem?>?)

    data class VideoItem(val video: Video?)

    /** A video entry: a [VideoNode], or another type this build does not read. */
    interface Video {
        /**
         * Lets entries of video types that are not modelled here still parse, keeping only their
         * type name.
         */
        val __typename: String
    }

    data class OtherVideo(override val __typename: String) : Video

    companion object {
        /**
         * A missing or null slideshow object gives data whose slideshow is null, not an error.
         */
        fun from(data: Map<String, Any?>) = SlideshowData(data.obj("slideshow")?.let { slideshow(it) })

        private fun slideshow(slideshow: Map<String, Any?>) = Slideshow(
            slideshow.string("id")!!,
            slideshow.string("slug"),
            slideshow.obj("cover")?.let { cover -> Cover(cover.obj("image")?.let { image -> CoverImage(image.string("url")) }) },
            slideshow.obj("generic")?.let { generic -> Generic(generic.string("id")) },
            slideshow.obj("images")?.let { images -> Images(images.objs("items")?.map { item -> item?.let { imageItem(it) } }) },
            slideshow.obj("videos")?.let { videos -> Videos(videos.objs("items")?.map { item -> item?.let { videoItem(it) } }) },
            ContentListData.links(slideshow.objs("slideshows")),
        )

        /**
         * An item without an image object becomes an ImageItem whose image is null.
         */
        private fun imageItem(item: Map<String, Any?>) = ImageItem(
            item.obj("image")?.let { image ->
                ImageResource(
                    image.string("source"),
                    image.obj("serie")?.let { serie -> Serie(serie.obj("node")?.let { SerieNode(it.string("name")) }) },
                    image.obj("metadata")?.let {
                        Metadata(it.string("title"), it.double("size"), it.string("credit"), it.string("caption"))
                    },
                )
            }
        )

        private fun videoItem(item: Map<String, Any?>) = VideoItem(
            item.obj("video")?.let { video ->
                val typename = video.string("__typename")!!
                // Only the exact typename VideoNode builds a full video; any other name becomes an
                // OtherVideo carrying just that name.
                if (typename == "VideoNode") VideoNode.from(video) else OtherVideo(typename)
            }
        )
    }
}

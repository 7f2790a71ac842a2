package unnamed

import com.apollographql.apollo.api.Query
import unnamed.GraphQLJson.double
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.objs
import unnamed.GraphQLJson.string

/** Data of [ContentListQuery] and [ItemsQuery]: the contents of a list. */
data class ContentListData(val items: List<Item>) : Query.Data {
    /** A content of a list: its link's path on the site ([slug]), reading time and publication date, as the article has them, and its slideshows. */
    data class Item(
        val id: String, val title: String?, val format: String?, val slug: String? = null, val readingTime: Double? = null,
        val slideshows: List<SlideshowLink> = emptyList(), val publishedAt: String? = null,
    )

    companion object {
        fun from(data: Map<String, Any?>) = ContentListData(data.objs("items")!!.map { item(it!!) })

        fun item(it: Map<String, Any?>) =
            Item(it.string("id")!!, it.string("title"), it.string("format"), it.string("slug"), it.obj("body")?.double("readingTime"),
                links(it.objs("slideshows")), it.string("publishedAt"))

        /** Slideshows as links to them (the Media fields of [SlideshowSelections]). */
        fun links(slideshows: List<Map<String, Any?>?>?) =
            slideshows.orEmpty().filterNotNull().map { SlideshowLink(it.string("id")!!, it.string("title"), it.string("url")) }
    }
}

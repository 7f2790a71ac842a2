package unnamed

import com.apollographql.apollo.api.Query
import unnamed.GraphQLJson.double
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.objs
import unnamed.GraphQLJson.string

/** Data of [ContentListQuery] and [ItemsQuery]: the contents of a list. */
data class ContentListData(val items: List<Item>) : Query.Data {
    /** A content of a list: its link's path on the site ([slug]) and its reading time, as the article has them. */
    data class Item(val id: String, val title: String?, val format: String?, val slug: String? = null, val readingTime: Double? = null)

    companion object {
        fun from(data: Map<String, Any?>) = ContentListData(data.objs("items")!!.map { item(it!!) })

        fun item(it: Map<String, Any?>) =
            Item(it.string("id")!!, it.string("title"), it.string("format"), it.string("slug"), it.obj("body")?.double("readingTime"))
    }
}

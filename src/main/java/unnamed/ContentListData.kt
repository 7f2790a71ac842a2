package unnamed

import com.apollographql.apollo.api.Query
import unnamed.GraphQLJson.objs
import unnamed.GraphQLJson.string

/** Data of [ContentListQuery] and [ItemsQuery]: the contents of a list. */
data class ContentListData(val items: List<Item>) : Query.Data {
    data class Item(val id: String, val title: String?, val format: String?)

    companion object {
        fun from(data: Map<String, Any?>) =
            ContentListData(data.objs("items")!!.map { Item(it!!.string("id")!!, it.string("title"), it.string("format")) })
    }
}

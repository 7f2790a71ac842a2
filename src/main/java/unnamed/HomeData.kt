/*
 * Builds HomeData from the response map: the home's id and its blocks, each block with a title and
 * content items read through ContentListData.item.
 */
package unnamed

import com.apollographql.apollo.api.Query
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.objs
import unnamed.GraphQLJson.string

/** Data of [HomeQuery]: the home and its blocks of contents. */
data class HomeData(val home: Home) : Query.Data {
    data class Home(val id: String, val blocks: List<Block>?)

    data class Block(val title: String?, val content: List<ContentListData.Item>)

    companion object {
        fun from(data: Map<String, Any?>): HomeData {
            // A missing home, id, block or content entry throws NullPointerException through !!.
            // Only the blocks list and the titles may be null.
            val home = data.obj("home")!!
            return HomeData(
                Home(
                    home.string("id")!!,
                    home.objs("blocks")?.map { block ->
                        Block(
                            block!!.string("title"),
                            block.objs("content")!!.map { ContentListData.item(it!!) },
                        )
                    },
                )
            )
        }
    }
}

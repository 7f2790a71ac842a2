package unnamed

import com.apollographql.apollo.api.Query
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.string

/** Data of [RichQuery]: the article (answered under the alias newsDetail). */
data class ArticleData(val article: Article?) : Query.Data {
    data class Article(val id: String)

    companion object {
        fun from(data: Map<String, Any?>) = ArticleData(data.obj("newsDetail")?.let { Article(it.string("id")!!) })
    }
}

/*
 * Turns the GraphQL answer map into typed article data: from reads the newsDetail object, and
 * article maps its fields with the GraphQLJson helpers, recursing into recommended articles.
 */
package unnamed

import com.apollographql.apollo.api.Query
import unnamed.GraphQLJson.double
import unnamed.GraphQLJson.obj
import unnamed.GraphQLJson.objs
import unnamed.GraphQLJson.string

/** Data of [RichQuery]: the article (answered under the alias newsDetail). */
data class ArticleData(val article: Article?) : Query.Data {
    /** The article's page: its body's HTML is cut to its opening when it is paid and no subscription token came with the query. */
    data class Article(
        val id: String,
        val title: String? = null,
        val slug: String? = null,
        val publishedAt: String? = null,
        val premium: Boolean = false,
        val tags: List<String> = emptyList(),
        val category: String? = null,
        val readingTime: Double? = null,
        val html: String? = null,
        val video: Video? = null,
        val recommended: List<Article> = emptyList(),
        val slideshows: List<SlideshowLink> = emptyList(),
    )

    /**
     * Every field may be null, as each is read on its own from the video object.
     */
    data class Video(val provider: String?, val id: String?, val title: String?)

    companion object {
        /**
         * When obj gives null for newsDetail, the result's article is null.
         */
        fun from(data: Map<String, Any?>) = ArticleData(data.obj("newsDetail")?.let { article(it) })

        /**
         * id is required, so a missing id throws at !!; premium is true only for the Boolean true;
         * tags go through toString, so a null tag becomes "null"; category keeps only its slug,
         * and readingTime and html both come from the body object; recommended entries are mapped
         * by this same function with nulls dropped, so each needs its own id; slideshows go
         * through ContentListData.links.
         */
        private fun article(it: Map<String, Any?>): Article = Article(
            it.string("id")!!, it.string("title"), it.string("slug"), it.string("publishedAt"),
            it["premium"] == true, (it["tags"] as List<*>?).orEmpty().map { tag -> tag.toString() },
            it.obj("category")?.string("slug"), it.obj("body")?.double("readingTime"), it.obj("body")?.string("html"),
            it.obj("video")?.let { v -> Video(v.string("provider"), v.string("id"), v.string("title")) },
            it.objs("recommended").orEmpty().filterNotNull().map { r -> article(r) }, ContentListData.links(it.objs("slideshows")),
        )
    }
}

/*
 * Builds Apollo ObjectType descriptors once, when the object loads; query.article is the "Article"
 * type that the article field's selections use.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** The content schema's root types, with the type of each root field the selections use. */
object Schema {
    @JvmField
    val query = QueryFields()

    class QueryFields {
        /** The type of Query.article. */
        @JvmField
        val article: ObjectType = ObjectType.Builder("Article").build()
    }
}

package unnamed

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** The most read contents of a list over a period. */
class ContentListQuery(
    val where: Optional<ContentInput?>,
    val sort: CategorySort?,
    val limit: Optional<Int?>,
) : Query<ContentListData> {
    override fun id() = "ContentList"

    override fun name() = "ContentList"

    override fun document() = """
        query ContentList(${'$'}where: ContentInput, ${'$'}sort: CategorySort, ${'$'}limit: Int) {
          items: mostRead(where: ${'$'}where, sort: ${'$'}sort, limit: ${'$'}limit) { id title format slug publishedAt body { readingTime } slideshows: medias(where: {type: {eq: SLIDESHOW}}) { id title url } }
        }
    """.trimIndent()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        GraphQLJson.writeVariables(writer, "where" to where, "sort" to sort, "limit" to limit)

    override fun adapter() = GraphQLJson.dataAdapter(ContentListData::from)

    override fun rootField() = GraphQLJson.queryRoot
}

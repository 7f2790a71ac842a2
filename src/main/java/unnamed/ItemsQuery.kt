/*
 * An Apollo query for a list of contents. Its document selects each item's id, title, format,
 * slug, publication date, reading time and slideshow media, and its variables come from four
 * Optional arguments.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** A list of contents, sorted by the input's sort fields in [order] ("asc"/"desc") or by the most read. */
class ItemsQuery(
    val where: Optional<ContentInput?>,
    val order: Optional<String?>,
    val limit: Optional<Int?>,
    val mostread: Optional<CategorySort?>,
) : Query<ContentListData> {
    override fun id() = "Items"

    override fun name() = "Items"

    /**
     * Each ${'$'} yields a literal $ for a GraphQL variable name, and trimIndent removes the
     * common leading indentation.
     */
    override fun document() = """
        query Items(${'$'}where: ContentInput, ${'$'}order: String, ${'$'}limit: Int, ${'$'}mostread: CategorySort) {
          items: contents(where: ${'$'}where, order: ${'$'}order, limit: ${'$'}limit, mostread: ${'$'}mostread) { id title format slug publishedAt body { readingTime } slideshows: medias(where: {type: {eq: SLIDESHOW}}) { id title url } }
        }
    """.trimIndent()

    /**
     * Each variable is passed on as an Optional, and GraphQLJson.writeVariables decides how absent
     * and present values are written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        GraphQLJson.writeVariables(writer, "where" to where, "order" to order, "limit" to limit, "mostread" to mostread)

    /**
     * The response data is parsed by GraphQLJson's adapter built from ContentListData::from.
     */
    override fun adapter() = GraphQLJson.dataAdapter(ContentListData::from)

    override fun rootField() = GraphQLJson.queryRoot
}

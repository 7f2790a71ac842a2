/*
 * Apollo query for one article, aliased newsDetail and picked by where, together with up to
 * recommendedSize recommended documents filtered by whereRecommmendedNews. Only Article results
 * get fields beyond __typename, and their slideshows are medias of type SLIDESHOW. GraphQLJson
 * writes the variables, a data adapter turns the answer into ArticleData, and rootField supplies
 * the compiled selection tree.
 */
package unnamed

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** One article, with the documents it recommends. */
class RichQuery(
    val where: RootWhere,
    val whereRecommmendedNews: Optional<RichInput?> = Optional.Absent,
    val recommendedSize: Optional<Int?> = Optional.Absent,
) : Query<ArticleData> {
    /**
     * Both id and name return "Rich", the operation name that document() declares.
     */
    override fun id() = "Rich"

    override fun name() = "Rich"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string; each $-variable declared here
     * must have the same name as a key in serializeVariables.
     */
    override fun document() = """
        query Rich(${'$'}where: RootWhere!, ${'$'}whereRecommmendedNews: RichInput, ${'$'}recommendedSize: Int) {
          newsDetail: article(where: ${'$'}where) {
            id title slug publishedAt premium tags
            category { slug }
            body { readingTime html }
            video { provider id title }
            recommended: recommendedDocuments(limit: ${'$'}recommendedSize, where: ${'$'}whereRecommmendedNews) { __typename ... on Article { id title slug body { readingTime } slideshows: medias(where: {type: {eq: SLIDESHOW}}) { id title url } } }
          }
        }
    """.trimIndent()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        GraphQLJson.writeVariables(
            writer,
            "where" to where,
            "whereRecommmendedNews" to whereRecommmendedNews,
            "recommendedSize" to recommendedSize,
        )

    override fun adapter() = GraphQLJson.dataAdapter(ArticleData::from)

    /** The query's selection tree: the article under the alias newsDetail, with its recommended documents. */
    override fun rootField() = CompiledField.Builder(GraphQLJson.queryRoot).selections(ArticleQueryDefinition.newsDetailField).build()
}

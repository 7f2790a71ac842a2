/*
 * Defines the Home query: its text, its single input variable, and how GraphQLJson turns the
 * response into HomeData.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** The home of a brand: its blocks and the contents in each. */
class HomeQuery(val input: HomeInput) : Query<HomeData> {
    override fun id() = "Home"

    override fun name() = "Home"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, which gives $input.
     */
    override fun document() = """
        query Home(${'$'}input: HomeInput!) {
          home(input: ${'$'}input) { id blocks { title content { id title format slug publishedAt body { readingTime } slideshows: medias(where: {type: {eq: SLIDESHOW}}) { id title url } } } }
        }
    """.trimIndent()

    /**
     * withDefaultValues is not consulted; input is always written as the only variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        GraphQLJson.writeVariables(writer, "input" to input)

    override fun adapter() = GraphQLJson.dataAdapter(HomeData::from)

    override fun rootField() = GraphQLJson.queryRoot
}

/*
 * Describes one GraphQL query for Apollo, covering the query text, its variables and how the
 * response becomes SlideshowData. Apollo sends the request using document() and
 * serializeVariables(). It reads the reply through adapter(), which GraphQLJson builds from
 * SlideshowData::from.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** A slideshow: cover, images and videos ([limit] of each), image links at [quality] on [host], and the other slideshows. */
class SlideshowQuery(
    val where: RootWhere,
    val quality: Optional<Int?>,
    val host: Optional<String?>,
    val limit: Optional<Int?>,
) : Query<SlideshowData> {
    /**
     * The id is the same string as the operation name, so both identify the request identically.
     */
    override fun id() = "Slideshow"

    override fun name() = "Slideshow"

    /**
     * The ${'$'} pieces put literal dollar signs into the raw string for GraphQL variables.
     * quality and host feed both the cover url and the image sources, and one limit caps images
     * and videos alike.
     */
    override fun document() = """
        query Slideshow(${'$'}where: RootWhere!, ${'$'}quality: Int, ${'$'}host: String, ${'$'}limit: Int) {
          slideshow(where: ${'$'}where) {
            id slug
            cover { image { url(quality: ${'$'}quality, host: ${'$'}host) } }
            generic { id }
            images(limit: ${'$'}limit) { items { image { source(quality: ${'$'}quality, host: ${'$'}host) serie { node { name } } metadata { title size credit caption } } } }
            videos(limit: ${'$'}limit) { items { video { __typename ... on VideoNode { id title date { instant } duration { value } thumbnail { image { ratio url source } } } } } }
            slideshows { id title url }
          }
        }
    """.trimIndent()

    /**
     * withDefaultValues is not read. All four variables always go to writeVariables, including
     * Absent ones.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        GraphQLJson.writeVariables(writer, "where" to where, "quality" to quality, "host" to host, "limit" to limit)

    override fun adapter() = GraphQLJson.dataAdapter(SlideshowData::from)

    override fun rootField() = GraphQLJson.queryRoot
}

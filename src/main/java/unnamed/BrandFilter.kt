/*
 * Serialises to a single GraphQL field, eq, holding the content type.
 */
package unnamed

/** Content of one brand only. */
data class BrandFilter(val eq: ContentTypeEnum) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("eq" to eq)
}

/*
 * GraphQL filter for recommended documents: brand is required, while format and type stay Absent
 * unless a caller sets them.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Which documents an article recommends. */
data class RichInput(
    val brand: BrandFilter,
    val format: Optional<RichList?> = Optional.Absent,
    val type: Optional<SectionList?> = Optional.Absent,
) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("brand" to brand, "format" to format, "type" to type)
}

/*
 * Holds the brand and the optional section that the home query sends.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** The home of a brand. */
data class HomeInput(
    val brand: BrandFilter,
    val section: Optional<HomeSection?> = Optional.Absent,
) : GraphQLInput {
    /**
     * An Absent section leaves its key out, while Present(null) sends null.
     */
    override fun fields() = GraphQLJson.fields("brand" to brand, "section" to section)
}

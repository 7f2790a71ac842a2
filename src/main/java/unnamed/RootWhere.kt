/*
 * Input that picks one document: brand and format are required, while site, id and slug stay
 * Absent unless given.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Picks one document (article, slideshow) of a brand and format by id or slug. */
data class RootWhere(
    val brand: BrandFilter,
    val format: ContentTypeEnum,
    val site: Optional<String?> = Optional.Absent,
    val id: Optional<Int?> = Optional.Absent,
    val slug: Optional<String?> = Optional.Absent,
) : GraphQLInput {
    /**
     * Keys must match the RootWhere input type, which RichQuery declares as RootWhere!.
     */
    override fun fields() = GraphQLJson.fields("brand" to brand, "format" to format, "site" to site, "id" to id, "slug" to slug)
}

/*
 * Turns nullable repository arguments into Apollo Optional values: presentIfNotNull makes a null
 * Absent, so that field is left out of the request. For example, pair("12", null) gives Present
 * with the id present and the slug Absent, while two nulls give Absent. issueInput builds
 * ContentInput from these helpers. Category id and slug go to articleIssueType, author to
 * articleSubType, include to issueSubType and after to issuePageToken.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/**
 * Builds the input values of the content queries from the repository's arguments. A null (or an
 * empty list) leaves its field out of the request.
 */
object QueryFactory {
    fun homeKind(brand: ContentTypeEnum) = BrandFilter(brand)

    /**
     * brand and format are always sent; site, id and slug are sent only when given.
     */
    fun rootQuery(brand: ContentTypeEnum, format: ContentTypeEnum, site: String?, id: Int?, slug: String?) =
        RootWhere(homeKind(brand), format, Optional.presentIfNotNull(site), Optional.presentIfNotNull(id), Optional.presentIfNotNull(slug))

    /** The category, by id or slug. */
    fun pair(id: String?, slug: String?): Optional<SlugIdInput?> =
        if (id == null && slug == null) Optional.Absent
        else Optional.Present(SlugIdInput(Optional.presentIfNotNull(id), Optional.presentIfNotNull(slug)))

    fun articleSubType(author: String?): Optional<String?> = Optional.presentIfNotNull(author)

    fun type(format: ContentTypeEnum?): Optional<ContentTypeEnum?> = Optional.presentIfNotNull(format)

    /**
     * An empty list is turned into null first, so it is dropped like null: emptyList() and null
     * both give Absent, while listOf("a") gives Present.
     */
    fun exclude(ids: List<String>?): Optional<List<String>?> = Optional.presentIfNotNull(ids?.ifEmpty { null })

    fun issuePageToken(after: String?): Optional<String?> = Optional.presentIfNotNull(after)

    /**
     * Follows the same empty-list rule as exclude.
     */
    fun issueSubType(ids: List<String>?): Optional<List<String>?> = Optional.presentIfNotNull(ids?.ifEmpty { null })

    /** The list input of ItemsQuery, built like fetchContentList's, with [sort] as the field to sort by. */
    fun issueInput(
        brand: ContentTypeEnum,
        format: ContentTypeEnum?,
        after: String?,
        author: String?,
        categoryId: String?,
        categorySlug: String?,
        sort: String?,
        include: List<String>?,
        exclude: List<String>?,
    ) = ContentInput(
        homeKind(brand),
        articleIssueType = pair(categoryId, categorySlug),
        articleSubType = articleSubType(author),
        type = type(format),
        exclude = exclude(exclude),
        issuePageToken = issuePageToken(after),
        issueSubType = issueSubType(include),
        sort = if (sort == null) Optional.Absent else Optional.Present(SortInput(Optional.Present(SortList(listOf(sort))))),
    )
}

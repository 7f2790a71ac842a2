package unnamed

import com.apollographql.apollo.api.Optional

/**
 * Which contents a list holds. The stub server (stubs/content_api.py) reads the fields as:
 * articleIssueType the category (id or slug), articleSubType the author, type the format,
 * exclude the ids left out, issuePageToken the id after which the page starts, issueSubType the
 * only ids kept, filter an id filter, sort the fields to sort by.
 */
data class ContentInput(
    val brand: BrandFilter,
    val articleIssueType: Optional<SlugIdInput?> = Optional.Absent,
    val articleSubType: Optional<String?> = Optional.Absent,
    val type: Optional<ContentTypeEnum?> = Optional.Absent,
    val exclude: Optional<List<String>?> = Optional.Absent,
    val issuePageToken: Optional<String?> = Optional.Absent,
    val issueSubType: Optional<List<String>?> = Optional.Absent,
    val filter: Optional<FilterInput?> = Optional.Absent,
    val sort: Optional<SortInput?> = Optional.Absent,
) : GraphQLInput {
    override fun fields() = GraphQLJson.fields(
        "brand" to brand,
        "articleIssueType" to articleIssueType,
        "articleSubType" to articleSubType,
        "type" to type,
        "exclude" to exclude,
        "issuePageToken" to issuePageToken,
        "issueSubType" to issueSubType,
        "filter" to filter,
        "sort" to sort,
    )
}

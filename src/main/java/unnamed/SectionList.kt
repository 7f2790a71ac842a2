/*
 * GraphQL input with a single eq field, Absent by default, whose fields come from
 * GraphQLJson.fields.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Document type filter of the recommended documents. */
data class SectionList(val eq: Optional<SectionType?> = Optional.Absent) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("eq" to eq)
}

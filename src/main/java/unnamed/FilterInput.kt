/*
 * Sends values as its single "values" field; Optional.Absent, the default, leaves it unset.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Filter of a content list. */
data class FilterInput(val values: Optional<ListFilter?> = Optional.Absent) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("values" to values)
}

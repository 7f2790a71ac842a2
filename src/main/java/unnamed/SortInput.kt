/*
 * Sort input wrapping an optional SortList, written as one "values" field.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Sort of a content list. */
data class SortInput(val values: Optional<SortList?> = Optional.Absent) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("values" to values)
}

/*
 * notIds defaults to Optional.Absent, which is not the same as an explicit null list.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Keeps the contents whose id is in [ids] and not in [notIds]. */
data class ListFilter(
    val ids: List<String>,
    val notIds: Optional<List<String>?> = Optional.Absent,
) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("ids" to ids, "notIds" to notIds)
}

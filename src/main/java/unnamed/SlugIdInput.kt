/*
 * Input naming a category by id or slug, written out through GraphQLJson.fields.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Names a category by id or slug. */
data class SlugIdInput(
    val id: Optional<String?> = Optional.Absent,
    val slug: Optional<String?> = Optional.Absent,
) : GraphQLInput {
    /**
     * Both fields default to Absent, so a caller sets only the one it knows.
     */
    override fun fields() = GraphQLJson.fields("id" to id, "slug" to slug)
}

/*
 * Input with one eq condition on RichType, Absent by default.
 */
package unnamed

import com.apollographql.apollo.api.Optional

/** Format filter of the recommended documents. */
data class RichList(val eq: Optional<RichType?> = Optional.Absent) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("eq" to eq)
}

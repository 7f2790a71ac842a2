/*
 * Input listing sort field names, written as one "fields" list.
 */
package unnamed

/** Fields to sort a content list by, first one first. */
data class SortList(val fields: List<String>) : GraphQLInput {
    override fun fields() = GraphQLJson.fields("fields" to fields)
}

/*
 * Input objects expose their JSON keys and values through fields().
 */
package unnamed

/** A GraphQL input object of the content API; [fields] are the keys it sends. */
interface GraphQLInput {
    fun fields(): Map<String, Any?>
}

/*
 * Exposes the built-in String type to query definitions.
 */
package unnamed

/** The GraphQL built-in types, as the query definitions name them. */
object GraphQLTypes {
    @JvmField
    val string = StringScalar.type
}

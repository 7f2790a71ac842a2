/*
 * An input with no fields, so it serializes as an empty object.
 */
package unnamed

/** Which part of the home to get; with no field set, the whole default home. */
class HomeSection : GraphQLInput {
    override fun fields(): Map<String, Any?> = emptyMap()
}

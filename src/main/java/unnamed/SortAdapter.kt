/*
 * Reuses the generic input adapter to write SortInput values.
 */
package unnamed

object SortAdapter : GraphQLInputAdapter<SortInput>()

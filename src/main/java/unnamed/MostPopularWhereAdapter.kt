/*
 * Adapts ContentInput values to GraphQL input through its base adapter.
 */
package unnamed

object MostPopularWhereAdapter : GraphQLInputAdapter<ContentInput>()

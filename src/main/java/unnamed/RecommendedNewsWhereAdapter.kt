/*
 * Object adapter that applies GraphQLInputAdapter's shared handling to RichInput values.
 */
package unnamed

object RecommendedNewsWhereAdapter : GraphQLInputAdapter<RichInput>()

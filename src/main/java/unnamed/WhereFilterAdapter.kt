/*
 * One shared GraphQL input adapter for RootWhere values.
 */
package unnamed

object WhereFilterAdapter : GraphQLInputAdapter<RootWhere>()

/*
 * Builds the schema object type named Url once, with no further settings.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** The content schema's Url object type. */
object UrlType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("Url").build()
}

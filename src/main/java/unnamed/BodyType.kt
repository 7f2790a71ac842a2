/*
 * Holds the Apollo ObjectType named Body, built once and shared.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** The content schema's Body object type. */
object BodyType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("Body").build()
}

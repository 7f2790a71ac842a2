/*
 * Builds the Qualifier object type once and exposes it as a static field.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** The content schema's Qualifier object type. */
object QualifierType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("Qualifier").build()
}

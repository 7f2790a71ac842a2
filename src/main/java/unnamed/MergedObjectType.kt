/*
 * Builds one object type named Tag, which declares the Qualifier interface, when the object is
 * first accessed.
 */
package unnamed

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/** The Tag type merged with the Qualifier type it shares its fields with. */
object MergedObjectType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("Tag").interfaces(listOf(InterfaceType.Builder("Qualifier").build())).build()
}

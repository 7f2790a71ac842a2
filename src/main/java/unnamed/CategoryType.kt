/*
 * Defines the Apollo ObjectType named Category, built with no interfaces or keys.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** The content schema's Category object type. */
object CategoryType {
    @JvmField
    val type: ObjectType = ObjectType.Builder("Category").build()
}

/*
 * Exposes the Media object type, taken from MediaDefaults, as a static field.
 */
package unnamed

import com.apollographql.apollo.api.ObjectType

/** The content schema's Media object type (pictures, slideshows, videos). */
object MediaType {
    @JvmField
    val type: ObjectType = MediaDefaults.mediaTypeInfo
}

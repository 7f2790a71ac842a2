/*
 * Holds one Apollo custom scalar type that maps the NamespaceProfile scalar to kotlin.Any; type()
 * always returns that same instance.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarType

/** The content API's NamespaceProfile custom scalar, any JSON value unless an adapter is registered. */
object NamespaceProfileScalar {
    private val type = CustomScalarType("NamespaceProfile", "kotlin.Any")

    fun type(): CustomScalarType = type
}

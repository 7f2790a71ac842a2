/*
 * Custom scalar type mapping the schema's String to kotlin.String.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarType

/** The content schema's String scalar. */
object StringScalar {
    @JvmField
    val type = CustomScalarType("String", "kotlin.String")
}

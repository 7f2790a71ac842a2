/*
 * Maps the GraphQL scalar Number to kotlin.Double; JvmField exposes type to Java as a static
 * field.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarType

/** The content schema's Number scalar (reading times, durations). */
object NumberScalar {
    @JvmField
    val type = CustomScalarType("Number", "kotlin.Double")
}

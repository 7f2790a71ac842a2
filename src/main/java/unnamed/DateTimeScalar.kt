/*
 * Declares the DateTime scalar for Apollo, typed as kotlin.Any on the Kotlin side.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarType

/** The content schema's DateTime scalar (ISO-8601 text). */
object DateTimeScalar {
    @JvmField
    val type = CustomScalarType("DateTime", "kotlin.Any")
}

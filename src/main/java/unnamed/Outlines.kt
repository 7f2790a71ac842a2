/*
 * Every helper ignores its trailing names and returns what it is given, in the form a query
 * definition needs: the same CompiledType, a one-item list holding the type condition, or a
 * CompiledVariable naming the variable.
 */
package unnamed

import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable

/** Helpers of the query definitions; the trailing names are those of the checked parameters. */
object Outlines {
    @JvmStatic
    fun fieldType(type: CompiledType, vararg names: String): CompiledType = type

    /** The possible types of a fragment on [typeCondition]: the type itself. */
    @JvmStatic
    fun possibleTypes(typeCondition: String, vararg names: String): List<String> = listOf(typeCondition)

    /** An argument whose value is the operation variable [variable]. */
    @JvmStatic
    fun argumentVariable(variable: String, vararg names: String) = CompiledVariable(variable)
}

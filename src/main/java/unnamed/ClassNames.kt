/*
 * Appends a class's Kotlin qualified name, or its Java name when there is none, as for local or
 * anonymous classes.
 */
package unnamed

import kotlin.jvm.internal.ReflectionFactory

object ClassNames {
    /** Appends the class's Kotlin name to [sb]. */
    @JvmStatic
    fun appendName(factory: ReflectionFactory, type: Class<*>, sb: StringBuilder): StringBuilder =
        sb.append(factory.getOrCreateKotlinClass(type).qualifiedName ?: type.name)
}

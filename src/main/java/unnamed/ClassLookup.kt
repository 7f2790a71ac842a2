/*
 * Holds a single shared ReflectionFactory in a JVM static field.
 */
package unnamed

import kotlin.jvm.internal.ReflectionFactory

object ClassLookup {
    /** Gives the Kotlin class of a Java class. */
    @JvmField
    val factory = ReflectionFactory()
}

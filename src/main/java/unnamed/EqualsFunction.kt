/*
 * A two-argument function object that returns whether its arguments are equal under ==, with null
 * allowed.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object EqualsFunction : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = first == second
}

/*
 * Concatenates the string forms of the parts without separators. A null part becomes "null".
 */
package unnamed

object TextJoiner {
    fun join(vararg parts: Any?) = parts.joinToString("")
}

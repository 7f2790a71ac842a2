/*
 * An enhancement whose identity is whatever key it returns.
 */
package unnamed

/** An enhancement of a type, told apart by its key. */
interface TypeEnhancement {
    fun getKey(): Any?
}

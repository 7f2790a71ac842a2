/*
 * A type parameter maps itself through a TypeSubstitution to its result.
 */
package unnamed

/** A type parameter that substitution maps to another. */
interface TypeParameterType {
    fun substitute(substitution: TypeSubstitution): Any?
}

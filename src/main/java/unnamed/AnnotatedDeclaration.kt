/*
 * Declares one property, annotations, left untyped so any annotation holder fits.
 */
package unnamed

/** A declaration with its annotations. */
interface AnnotatedDeclaration {
    val annotations: Any?
}

/*
 * Declares an abstract callable whose getSignature returns a JVM signature string.
 */
package unnamed

/** A function's JVM signature as kotlin-reflect prints it (the library keeps the type internal). */
abstract class CallableDescriptor {
    abstract fun getSignature(): String
}

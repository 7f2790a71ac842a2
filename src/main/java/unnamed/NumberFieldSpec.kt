/*
 * Being a fun interface, it can be implemented by a lambda that returns the digit count.
 */
package unnamed

/** A number field that a parser reads with a fixed number of digits. */
fun interface NumberFieldSpec {
    fun digitsNeeded(): Int
}

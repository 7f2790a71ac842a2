/*
 * NULL is a unique object, matched by identity, that differs from every value, null included.
 */
package unnamed

/** Markers of the flow operators' state. */
object FlowSymbols {
    @JvmField
    val NULL = Any()
}

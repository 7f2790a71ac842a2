package unnamed

/** A fraction of a second: [fractionalPart] over 10 to the power [digits]. */
data class FractionValue(val fractionalPart: Int, val digits: Int)

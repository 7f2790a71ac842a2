package unnamed

/** How many digits in a row a number parser has read. */
class DigitRunState(val digitCount: Int)

package unnamed

/** A colour as CSS "#RRGGBB" (alpha left out). */
fun int2hex(color: Int): String = String.format("#%06X", color and 0xFFFFFF)

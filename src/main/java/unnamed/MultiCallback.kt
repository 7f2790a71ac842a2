package unnamed

/** A dialog callback; [kind] picks what it does with [target]. */
class MultiCallback(val kind: Int, val target: Any?)

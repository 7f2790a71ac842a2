/*
 * A mutable Boolean box that starts false unless given a value.
 */
package unnamed

class BooleanHolder(var value: Boolean = false)

/*
 * A mutable box for one value of any type, null until it is set.
 */
package unnamed

class ObjectHolder(var value: Any? = null)

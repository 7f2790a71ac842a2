/*
 * A mutable float box that code can update in place.
 */
package unnamed

class FloatHolder(var value: Float)

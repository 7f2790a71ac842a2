/*
 * A mutable box for one Long that callers can share and update in place.
 */
package unnamed

class LongHolder(var value: Long)

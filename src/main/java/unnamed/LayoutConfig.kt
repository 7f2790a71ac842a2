/*
 * Carries a single integer kind, fixed when the object is built.
 */
package unnamed

class LayoutConfig(val kind: Int)

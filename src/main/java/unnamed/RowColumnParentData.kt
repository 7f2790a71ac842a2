/*
 * Layout data that carries one child's cross-axis alignment, which may be null.
 */
package unnamed

class RowColumnParentData(val crossAxisAlignment: CrossAxisAlignment?)

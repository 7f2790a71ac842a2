/*
 * Measurement result: the cross-axis size, the main-axis child positions and the child index
 * range.
 */
package unnamed

class RowColumnResult(val crossAxisSize: Int, val mainAxisPositions: IntArray, val startIndex: Int, val endIndex: Int)

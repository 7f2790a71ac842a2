package unnamed

/**
 * Either coordinate may be null independently of the other.
 */
data class FocusPoint(
  override val x: Double?,
  override val y: Double?
) : Point

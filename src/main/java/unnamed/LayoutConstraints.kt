package unnamed

/** Layout constraints, packed as Compose packs them. */
data class LayoutConstraints(val value: Long)

package unnamed

/** Places its content at the packed offset computed in the measure scope, mirrored in RTL when [rtlAware]. */
class OffsetNode(val offset: (Any?) -> Any?, val rtlAware: Boolean)

package unnamed

import androidx.compose.ui.unit.Dp

/** Padding before its content: the start and top insets, mirrored in RTL when [rtlAware]. */
class PaddingNode(val start: Dp, val top: Dp, val rtlAware: Boolean)

package unnamed

import androidx.compose.ui.unit.Dp

/** The padding the bottom edge effect is drawn above. */
class EdgePadding(val bottom: Dp)

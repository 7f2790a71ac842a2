package unnamed

import androidx.compose.ui.Modifier

/** A container's modifier, its content composed inside it. */
class ContainerScope(val modifier: Modifier)

package unnamed

typealias FocusInteraction = androidx.compose.foundation.interaction.FocusInteraction.Focus

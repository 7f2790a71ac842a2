package unnamed

typealias UnfocusInteraction = androidx.compose.foundation.interaction.FocusInteraction.Unfocus

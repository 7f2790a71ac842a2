package unnamed

typealias CancelInteraction = androidx.compose.foundation.interaction.PressInteraction.Cancel

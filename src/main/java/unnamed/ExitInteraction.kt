package unnamed

typealias ExitInteraction = androidx.compose.foundation.interaction.HoverInteraction.Exit

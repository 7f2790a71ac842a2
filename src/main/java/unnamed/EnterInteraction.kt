package unnamed

typealias EnterInteraction = androidx.compose.foundation.interaction.HoverInteraction.Enter

package unnamed

typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction.Press

package unnamed

typealias ReleaseInteraction = androidx.compose.foundation.interaction.PressInteraction.Release

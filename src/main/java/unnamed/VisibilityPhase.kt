package unnamed

typealias VisibilityPhase = androidx.compose.animation.EnterExitState

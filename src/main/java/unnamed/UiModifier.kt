package unnamed

typealias UiModifier = androidx.compose.ui.Modifier

package unnamed

/** The text style content is shown in. */
typealias ContentStyle = androidx.compose.ui.text.TextStyle

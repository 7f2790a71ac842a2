package unnamed

typealias FontWeightValue = androidx.compose.ui.text.font.FontWeight

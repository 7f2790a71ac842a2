package unnamed

typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter

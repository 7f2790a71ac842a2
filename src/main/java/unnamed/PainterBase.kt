package unnamed

import androidx.compose.ui.graphics.painter.Painter

typealias PainterBase = Painter

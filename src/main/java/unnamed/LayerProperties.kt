package unnamed

typealias LayerProperties = androidx.compose.ui.graphics.GraphicsLayerScope

package unnamed

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    val defaultScale = ContentScale.Fit
}

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The slideshow screen of [viewModel]; [onClose] leaves it. It opens at the first slide. */
@Composable
fun SlideshowContent(viewModel: SlideshowViewModel, onClose: () -> Unit) =
    ComposeUiUtils.slideshowDetailScreen(viewModel, onClose, null, null, null, 0, currentComposer, 0, 0x20)

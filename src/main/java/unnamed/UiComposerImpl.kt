package unnamed

import androidx.compose.runtime.Composer

typealias UiComposerImpl = Composer

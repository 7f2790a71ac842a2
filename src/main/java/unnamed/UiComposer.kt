package unnamed

import androidx.compose.runtime.Composer

typealias UiComposer = Composer

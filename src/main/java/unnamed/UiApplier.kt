package unnamed

import androidx.compose.runtime.Applier

typealias UiApplier = Applier<*>

package unnamed

import androidx.compose.runtime.saveable.Saver

typealias StateSaver = Saver<*, *>

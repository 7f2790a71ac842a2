package unnamed

import androidx.compose.runtime.Composer

/** Updates the layout node being composed. */
class NodeUpdater(val composer: Composer)

package unnamed

import androidx.compose.runtime.State

/** The kiosk's grid of magazines, over its paged items. */
class MagazineGrid(val pagingState: State<*>)

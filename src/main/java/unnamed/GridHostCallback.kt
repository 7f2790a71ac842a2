package unnamed

/** Calls back its [host]. */
class GridHostCallback(val host: GridHost)

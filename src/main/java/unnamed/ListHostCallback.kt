package unnamed

/** Calls back its [host]. */
class ListHostCallback(val host: ListHost)

package unnamed

/** Calls back its [host]. */
class PageHostCallback(val host: PageHost)

package unnamed

/** The data a page view model reads. */
interface DataRepository

package unnamed

/** The issues the user has started reading. */
interface ReadInProgressMagazineRepository

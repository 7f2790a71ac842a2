package unnamed

/** Marks a repository that reads from a remote API. */
interface ApiRepository

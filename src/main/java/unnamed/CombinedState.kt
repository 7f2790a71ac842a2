package unnamed

/** A state combined from several sources: preferred, a fallback, or skipped. */
interface CombinedState

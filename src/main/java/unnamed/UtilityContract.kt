package unnamed

/** The contract of the shared utility class: it has no members of its own. */
interface UtilityContract

package unnamed

/** What a switch reports its new state to (ResultHandler kind 12). */
interface ToggleTarget

package unnamed

/** A news keyword. */
class KeywordDto(val label: String?)

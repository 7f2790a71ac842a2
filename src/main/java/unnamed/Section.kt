package unnamed

/** A section of the news home, with its picture. */
class Section(val picUrl: String?)

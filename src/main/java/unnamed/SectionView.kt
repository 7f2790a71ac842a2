package unnamed

/** A block of a category's page, once added to its list. */
interface SectionView

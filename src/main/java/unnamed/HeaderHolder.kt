package unnamed

/** A block with a header. */
interface HeaderHolder : SectionView

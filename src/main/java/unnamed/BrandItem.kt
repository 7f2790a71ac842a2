package unnamed

/** The brand's block of the home. */
class BrandItem

package unnamed

/** Makes the blocks of the brand's apps. */
class AppsFactory

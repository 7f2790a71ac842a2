package unnamed

/** Renders picture content. */
class PictureRenderer

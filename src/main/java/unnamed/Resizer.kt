package unnamed

/** Resizes the picture of a PictureHolder through its url template. */
class Resizer(val picture: PictureHolder)

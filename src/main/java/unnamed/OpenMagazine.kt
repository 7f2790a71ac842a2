package unnamed

/** Opens a magazine's detail. */
class OpenMagazine(val data: MagazineDetails)

package unnamed

/** Where the magazines come from: the catalogue and the local database. */
class MagazineDataSource(val remote: KioskApi, val localSource: MagazineLocalSource) {
    /** The stored issues (the local database). */
    val issues: MagazineLocalSource get() = localSource
}

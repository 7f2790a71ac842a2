/*
 * Holds its content repository and logger privately; no members are declared here.
 */
package unnamed

class FavoritesRepository(private val contentRepository: ContentRepository, private val logger: AppLogger)

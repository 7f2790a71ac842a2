/*
 * Holds a MagInfeedFactory as its only constructor value, which is private.
 */
package unnamed

class MagazineInfeedProvider(private val magInfeedFactory: MagInfeedFactory)

/*
 * Maps a magazine to the id used when sharing it, which is its productId.
 */
package unnamed

import com.telsanex.data.model.magazine.Magazine

/** The magazine's ids as links name them. */
object MagazineExtensions {
    fun shareId(magazine: Magazine) = magazine.productId
}

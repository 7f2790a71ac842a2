/*
 * Hands back the very bitmap it receives, with no copy or scaling.
 */
package unnamed

import android.graphics.Bitmap

/** A magazine cover, shown whole as it is. */
class CoverTransformation : Transformation {
    override fun transform(input: Bitmap) = input
}

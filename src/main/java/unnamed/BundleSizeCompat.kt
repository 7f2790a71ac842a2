/*
 * Thin wrappers that put a Size or a SizeF into a Bundle under a key.
 */
package unnamed

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object BundleSizeCompat {
    fun putSize(bundle: Bundle, key: String, value: Size) = bundle.putSize(key, value)
    fun putSizeF(bundle: Bundle, key: String, value: SizeF) = bundle.putSizeF(key, value)
}

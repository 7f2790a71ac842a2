/*
 * From API 33 it calls the typed getParcelable; before that it calls the untyped one, which does
 * not take type.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object BundleUtils {
    @Suppress("DEPRECATION")
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, type) else bundle.getParcelable(key)
}

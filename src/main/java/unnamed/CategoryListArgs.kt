/*
 * Navigation arguments holding an optional categoryId, read from the bundle key categoryId; when
 * the key is missing, the id is null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The news home's arguments: the category to show first, if any. */
class CategoryListArgs(val categoryId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CategoryListArgs(bundle.getString("categoryId"))
    }
}

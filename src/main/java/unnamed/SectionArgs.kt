/*
 * Packs a section list's category, type and title into a Bundle and reads them back from one,
 * under the same three keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telsanex.data.model.news.Category

/** A section list's arguments: its category, its type (0 last news, 2 most read) and title. */
class SectionArgs(val category: Category, val type: Int, val title: String?) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("category", category)
        putInt("type", type)
        putString("title", title)
    }

    companion object {
        /**
         * A bundle without a category makes the non-null assertion throw; a missing type reads as
         * 0.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SectionArgs(
            bundle.getParcelableCompat("category", Category::class.java)!!, bundle.getInt("type"), bundle.getString("title"))
    }
}

/*
 * Rebuilds a tag list's arguments from a navigation Bundle. A missing title becomes empty, while a
 * missing slug throws NullPointerException through !!.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telsanex.data.model.news.Tag

/** A tag list's arguments, as its link gives them: the tag's slug and title. */
class NewsOfTagListFragmentArgs(val tag: Tag) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NewsOfTagListFragmentArgs(Tag(bundle.getString("title") ?: "", bundle.getString("slug")!!))
    }
}

/*
 * Builds navigation to the tag news list. Each read of arguments makes a new Bundle that holds the
 * "slug" and "title" string keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.milibris.prisma.hbr.R

/** Opens the news list of a tag, by its title and slug. */
class TagDestination(val title: String, val slug: String) : NavDirections {
    override val actionId: Int get() = R.id.newsOfTagListFragment
    override val arguments: Bundle get() = Bundle().apply {
        putString("slug", slug)
        putString("title", title)
    }
}

/*
 * Builds navigation actions out of the article screen as small NavDirections values that pair an
 * action id with its argument bundle.
 */
package unnamed

import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import com.milibris.prisma.hbr.R

/** Directions from one article's screen, as Safe Args makes them. */
object NewsDetailFragmentDirections {
    private class Direction(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections

    /**
     * Reuses NewsDetailFragmentArgs' keys, so the target screen reads them back with fromBundle.
     */
    fun actionNewsItemFragmentSelf(articleId: String?, articleUrl: String?): NavDirections =
        Direction(R.id.action_newsItemFragment_self, NewsDetailFragmentArgs(articleId, articleUrl).toBundle())

    /**
     * The tag screen gets its title and slug under those two keys.
     */
    fun actionGlobalNewsTagsFragment(title: String, slug: String): NavDirections =
        Direction(R.id.action_global_newsTagsFragment, bundleOf("title" to title, "slug" to slug))
}

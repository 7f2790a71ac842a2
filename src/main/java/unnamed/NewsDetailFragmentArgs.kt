/*
 * Converts the article screen's id and link path to and from a Bundle, under the keys articleId
 * and articleUrl.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of one article's screen, as Safe Args makes them: its id or its link's path. */
data class NewsDetailFragmentArgs(val articleId: String?, val articleUrl: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("articleId", articleId)
        putString("articleUrl", articleUrl)
    }

    /**
     * A key missing from the bundle reads back as null.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NewsDetailFragmentArgs(bundle.getString("articleId"), bundle.getString("articleUrl"))
    }
}

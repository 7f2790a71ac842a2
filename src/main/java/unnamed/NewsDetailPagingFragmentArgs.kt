/*
 * Converts the pager's arguments to and from a Bundle; toBundle and fromBundle must keep the same
 * keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** Arguments of the article pager, as Safe Args makes them. */
data class NewsDetailPagingFragmentArgs(
    val news: NewsItem?,
    val category: Category?,
    val position: Int,
    val tag: Tag?,
    val isPagingEnabled: Boolean,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("news", news)
        putParcelable("category", category)
        putInt("position", position)
        putParcelable("tag", tag)
        putBoolean("isPagingEnabled", isPagingEnabled)
    }

    /**
     * The untyped getParcelable calls are deprecated on recent API levels, hence the suppression.
     */
    companion object {
        /**
         * When a key is missing, position reads back as 0 and isPagingEnabled as true, so a bundle
         * without the flag still pages.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = NewsDetailPagingFragmentArgs(
            bundle.getParcelable("news"),
            bundle.getParcelable("category"),
            bundle.getInt("position"),
            bundle.getParcelable("tag"),
            bundle.getBoolean("isPagingEnabled", true),
        )
    }
}

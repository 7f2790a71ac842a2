package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.ConcatAdapter
import com.telsanex.data.model.news.Category

/** An ad list (smart feed) block; the ad service stand-in serves none, so it adds nothing. */
class AdListHolder(
    val item: AdListItem,
    val category: Category,
    val lifecycleOwner: ScreenLifecycleOwner,
    val tagClickListener: TagClickListener,
    val adsProvider: AdsProvider,
    val binding: CategoryNewsBinding,
    val viewModelFactory: ArticleViewModelFactory,
    val newsClickListener: NewsClickListener,
    val pageId: String?,
    val onCompanionAdLoaded: () -> Unit,
) : SectionHolder {
    override fun create(inflater: LayoutInflater, adapter: ConcatAdapter): SectionView? = null
}

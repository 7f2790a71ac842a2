package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

abstract class BaseNewsListFragment<T : androidx.recyclerview.widget.b<*>> : BaseFragment<NewsListBinding>(), NewsListListener {

    lateinit var listAdapter: T
    var listState: ListState? = null

    abstract fun setupFooter()
    abstract fun getLayoutId(): Int
    abstract fun createAdapter(context: Context): T

    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutBinding {
        return NewsListBinding.inflate(inflater, container)
    }

    final override fun onNewsItemClicked(news: NewsItem) {
        // Runs in the fragment's lifecycle scope, so opening the item is cancelled if that
        // lifecycle is destroyed first.
        Coroutines.launch(getLifecycleScope(this), null, null, OpenNewsItemBlock(this, news, null), 3)
    }

    override fun onTagClicked(tag: Tag) {
        findNavControllerForFragment(this).navigate(TagDestination(tag.name, tag.slug))
    }

    /**
     * The adapter is detached before the view goes away, so the RecyclerView drops its adapter
     * reference when the view is destroyed.
     */
    final override fun onDestroyView() {
        (viewBinding!! as NewsListBinding).recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(viewBinding!! as NewsListBinding) {
            val emptyView = emptyState.emptyContainer
            with(recyclerView) {
                setEmptyView(emptyView)
                // A new adapter is built on each view creation; listAdapter is unset until the
                // first onViewCreated and throws if read before it.
                listAdapter = createAdapter(view.context)
                val listAdapterFooter = NewsListFooterAdapter(layoutInflater)
                ConcatConfigBuilder().isolateViewTypes = false
                // The list and footer adapters share one view type space and use no stable ids.
                val config = ConcatAdapterConfig(false, StableIdMode.NO_STABLE_IDS)
                setAdapter(CommonConcatAdapter(config, *arrayOf<androidx.recyclerview.widget.b<*>>(listAdapter, listAdapterFooter)))
            }
            val drawable = DrawableUtils.dividerDrawable(view.context)
            // View type ids handed to the divider decoration: two numeric ids plus the small and
            // no-image news cell layouts.
            val spanTypes = CollectionUtils.asList(
                arrayOf(
                    1001,
                    1002,
                    R.layout.cell_news_item_small,
                    R.layout.cell_news_item_no_img
                )
            )

            recyclerView.i(NewsDividerDecoration(drawable, spanTypes))
            with(swipeRefresh) {
                // The refresh spinner takes the theme's colorPrimary, resolved from the view's
                // context.
                val color = AppUtils.resolveColorAttr(android.R.attr.colorPrimary, view.context.theme)
                setColorSchemeColors(color)
                setOnRefreshListener(ListenerAdapter(2, this@BaseNewsListFragment))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

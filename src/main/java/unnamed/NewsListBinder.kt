/*
 * Base for sections that show a refreshable news list: construction starts observing the view
 * model's items under the view lifecycle owner. buildNewsItems turns news items into a display
 * list made of a header, one row per item and a footer that holds the action listener.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.telsanex.data.model.news.NewsItem

abstract class NewsListBinder(
    viewLifecycleOwner: LifecycleOwner,
    val viewModel: RefreshableListViewModel,
    val refreshableListBinding: RefreshableListBinding,
) : RefreshableSection {

    init {
        // Observing with viewLifecycleOwner stops updates once that lifecycle is destroyed.
        viewModel.items.observe(viewLifecycleOwner, FunctionObserver(17, DispatchLambda(5, this)))
    }

    companion object {
        @JvmStatic
        fun buildNewsItems(
            list: List<NewsItem>,
            topBarTextResId: Int,
            bottomBarTextResId: Int,
            noNewsTextResId: Int,
            actionListener: ActionListener,
        ): List<Any> {
            // An empty input gives an empty list with no header or footer; three items give five
            // elements.
            return if (list.isNotEmpty()) {
                mutableListOf<Any>().apply {
                    add(
                        HeaderItem(
                            topBarTextResId,
                        ),
                    )
                    addAll(
                        list.map { item ->
                            NewsRowItem(item, noNewsTextResId)
                        },
                    )
                    add(
                        FooterItem(
                            bottomBarTextResId,
                            actionListener,
                        ),
                    )
                }
            } else emptyList()
        }
    }
}

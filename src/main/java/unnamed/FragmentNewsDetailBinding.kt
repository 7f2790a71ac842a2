/*
 * Inflates fragment_news_detail without a parent and hands the list and the empty-state container
 * to the binding, wrapping the empty state as a binding of its own.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.milibris.prisma.hbr.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

/** Binding of layout fragment_news_detail: the list of the article's cells and its empty state. */
class FragmentNewsDetailBinding(override val root: View, val list: RecyclerEmptyView, val emptyState: EmptyStateBinding) : ViewBinding {
    class EmptyStateBinding(override val root: View) : ViewBinding

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentNewsDetailBinding {
            // No parent is given, so the root's layout attributes from the XML are not applied
            // until a caller adds it to a container.
            val root = inflater.inflate(R.layout.fragment_news_detail, null, false)
            return FragmentNewsDetailBinding(root, root.findViewById(R.id.list), EmptyStateBinding(root.findViewById(R.id.emptyState)))
        }
    }
}

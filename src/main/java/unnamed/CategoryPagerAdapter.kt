/*
 * Pages one CategoryNewsFragment per category, with the category list held in an AsyncListDiffer.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsanex.data.model.news.Category

/** One page per category: its CategoryNewsFragment. */
class CategoryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, diffCallback: DiffUtil.ItemCallback<Category>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Diffs are computed off the main thread. Results reach this adapter as insert, remove, move
     * and change notifications.
     */
    val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    /**
     * Reads the differ's list, so the count matches the last committed list rather than one still
     * being diffed.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun createFragment(position: Int): Fragment = CategoryNewsFragment().apply {
        // The fragment receives its Category as the parcelable "category"; position must lie
        // within currentList.
        arguments = android.os.Bundle().apply { putParcelable("category", differ.currentList[position]) }
    }
}

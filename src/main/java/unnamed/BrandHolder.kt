/*
 * create always returns null, so this holder adds no view to the concatenated adapter; its
 * context, item, lifecycle owner and listener are only stored.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter

/** The brand's block of the home; this app's home has none to show. */
class BrandHolder(val context: Context, val item: BrandItem, val lifecycleOwner: LifecycleOwner, val tagClickListener: TagClickListener) :
    SectionHolder {
    override fun create(inflater: LayoutInflater, adapter: ConcatAdapter): SectionView? = null
}

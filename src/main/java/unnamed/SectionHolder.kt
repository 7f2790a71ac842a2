/*
 * Contract for building one block of a page from an inflater and the page's ConcatAdapter; create
 * may return null.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.ConcatAdapter

/** Builds a block of a category's page into the page's adapter. */
interface SectionHolder {
    fun create(inflater: LayoutInflater, adapter: ConcatAdapter): SectionView?
}

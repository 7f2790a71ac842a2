/*
 * Each callback gets the tapped view, and NewsCellListener turns that view into the cell's news.
 */
package unnamed

import android.view.View
import com.google.android.material.button.MaterialButton

/** Taps on a news cell: the cell, its bookmark button, its category (tag) button. */
interface NewsItemListener {
    fun onNewsItemClick(view: View)
    fun onToggleBookmark(view: View, button: MaterialButton)
    fun onCategoryClick(view: View)
}

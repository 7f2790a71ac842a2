package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Binding of layout fragment_news_detail_paging, whose root is the pager. */
class NewsDetailPagingBinding(val newsDetailPagingVP2: ViewPager2, override val root: View) : ViewBinding

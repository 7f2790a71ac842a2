package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.MaterialToolbar

/** Binding of layout activity_news_detail. */
class ActivityNewsDetailBinding(
    override val root: CoordinatorLayout,
    val newsFragmentContainer: FragmentContainerView,
    val toolbar: MaterialToolbar,
) : ViewBinding

/*
 * Lists the paged news of one section whose category and type come from the navigation arguments.
 * onAttach builds a view model factory from the content repository and those arguments.
 * onViewCreated chooses the tracking path from the section type. It then passes each emission of
 * the paging view model to setNews. Clicking a news navigates in the nav graph to the news detail,
 * carrying the section's category and type with it.
 */
package com.telsanex.avengers.news.list.section

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.InitializedValue
import unnamed.NewsListDirections
import unnamed.PagedNewsListFragment
import unnamed.SectionArgs
import unnamed.SectionNewsPagingViewModel
import unnamed.SectionNewsViewModelFactory
import unnamed.TrackingBundle
import unnamed.ViewModelInitializer
import unnamed.appComponent
import unnamed.requireFragmentActivity

class SectionNewsListFragment : PagedNewsListFragment() {

    @StringRes
    override val emptyMessageResId = R.string.no_news_for_category

    @Inject
    lateinit var viewModelFactory: SectionNewsViewModelFactory

    val section by navArgs<SectionArgs>()

    private val pagingViewModel by viewModels<SectionNewsPagingViewModel> { ViewModelInitializer(13, this).createViewModelFactory() }

    /**
     * Reads section here, so the fragment's arguments must already be set when it attaches;
     * navArgs throws if there are none.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = SectionNewsViewModelFactory(appComponent().contentRepository.get() as unnamed.ContentRepository, section.category, section.type)
    }

    /**
     * No tag filters this list, so this always returns null.
     */
    override fun currentTag(): Tag? {
        return null
    }

    override fun onNewsClicked(sharedElements: Array<Pair<View, String>>, news: NewsItem) {
        // The transition options are built but not passed to the navigation
        val options: ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *sharedElements)

        val navController = findNavController()
        // Carries category and type along with the news, so the detail screen receives the section
        // and not only the item.
        val direction = NewsListDirections.toNewsDetail(section.category, section.type, news)
        navController.navigate(direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Types 0 and 2 get their own path segment, and every other type gets the plain list path;
        // for a category titled World with type 2 the path is news/category/World/mostread/list.
        when(section.type) {
            0 -> { trackingAction = InitializedValue(TrackingBundle(tracker = AnalyticsTracker(requireFragmentActivity(requireContext()), "news/category/${section.category.title}/lastnews/list"))) }
            2 -> { trackingAction = InitializedValue(TrackingBundle(tracker = AnalyticsTracker(requireFragmentActivity(requireContext()), "news/category/${section.category.title}/mostread/list"))) }
            else -> { trackingAction = InitializedValue(TrackingBundle(tracker = AnalyticsTracker(requireFragmentActivity(requireContext()), "news/category/${section.category.title}/list"))) }
        }

        // Each emission replaces the shown list through setNews, only while the view exists.
        pagingViewModel.news.observe(viewLifecycleOwner) { pages ->
            setNews(pages)
        }
    }
}

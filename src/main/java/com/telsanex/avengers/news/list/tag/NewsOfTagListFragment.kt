package com.telsanex.avengers.news.list.tag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import unnamed.AnalyticsTracker
import unnamed.AppViewModelFactory
import unnamed.ContentRepository
import unnamed.PagedNewsListFragment
import unnamed.ContentTracker
import unnamed.HashtagViewModel
import unnamed.NewsDetailArgs
import unnamed.NewsOfTagDirections
import unnamed.NewsOfTagListFragmentArgs
import unnamed.SharedElement
import unnamed.TrackingAction
import unnamed.TrackingBundle
import unnamed.ViewModelFactory
import unnamed.appComponent
import unnamed.getActivity

class NewsOfTagListFragment : PagedNewsListFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    private val args: NewsOfTagListFragmentArgs by navArgs()

    private val hashtagViewModel: HashtagViewModel by viewModels {
        AppViewModelFactory { HashtagViewModel(appComponent().contentRepository.get() as ContentRepository, newsTag) }
    }

    override val emptyMessageResId: Int = R.string.no_news_for_hashtag

    /**
     * Lazy, so the nav args are read only on first use, after the fragment's arguments are set.
     */
    override val newsTag: Tag by lazy { args.tag }

    override fun onNewsClicked(sharedElements: Array<SharedElement>, news: NewsItem) {
        val navController = findNavController()
        // Which navigation is used depends on the graph's start destination. When it is the
        // category list, the generated action is used. Otherwise the detail args are navigated to
        // directly.
        if (navController.graph.findStartDestination().id == R.id.categoryListFragment)
            navController.navigate(NewsOfTagDirections.openNews(news = news, tag = newsTag))
        else
            navController.navigate(NewsDetailArgs(news, null, -1, newsTag, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireContext().getActivity()
        trackingAction = TrackingAction(
            TrackingBundle(
                AnalyticsTracker(activity, "news/tag/${newsTag.name}/list"),
                ContentTracker(activity, Bundle().apply {
                    putString("screen_type", "tag_page")
                    putString("content_title", newsTag.name)
                })
            )
        )

        // Tied to the view lifecycle so the observer is removed when the view is destroyed, not
        // just the fragment.
        hashtagViewModel.state.observe(viewLifecycleOwner, Observer(::updateUI))
    }

}

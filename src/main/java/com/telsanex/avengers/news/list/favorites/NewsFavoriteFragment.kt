package com.telsanex.avengers.news.list.favorites

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import unnamed.AnalyticsTracker
import unnamed.AppViewModelFactory
import unnamed.NewsListAdapter
import unnamed.NewsListBinding
import unnamed.NewsRepository
import unnamed.appComponent
import unnamed.BaseNewsListFragment
import unnamed.NavigationDefaults
import unnamed.NewsDetailArgs
import unnamed.TrackingAction
import unnamed.TrackingBundle
import unnamed.requireFragmentActivity

class NewsFavoriteFragment : BaseNewsListFragment<NewsListAdapter>() {

    @StringRes
    override val emptyMessageResId: Int = R.string.no_favorite_news

    private val viewModel by viewModels<NewsFavoriteViewModel> {
        AppViewModelFactory { NewsFavoriteViewModel(appComponent().newsRepository.get() as NewsRepository) }
    }

    override fun createAdapter(context: Context): NewsListAdapter {
        return NewsListAdapter(context, R.layout.cell_news_item_small, this)
    }

    override fun onEmptyStateChanged() {
    }

    override fun onNewsClicked(sharedElements: Array<Pair<View, String>>, news: NewsItem) {
        val intent = Intent(context, NewsDetailActivity::class.java)
        // Opens the detail as a separate activity, flagged as coming from favorites.
        intent.putExtras(NewsDetailArgs(news, fromFavorites = true).toBundle())

        startActivity(intent)
    }

    override fun onTagClicked(tag: Tag) {
        val navController = findNavController()

        val tagNewsListUri = Uri.Builder().scheme("avengers")
            .authority("news")
            .path("list")
            .appendPath("tag")
            .appendQueryParameter("slug", tag.slug)
            .appendQueryParameter("title", tag.name)
            .build()

        navController.navigate(tagNewsListUri, NavigationDefaults.navOptions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackingAction = TrackingAction(TrackingBundle(tracker = AnalyticsTracker(requireFragmentActivity(requireContext()), "userlist/favorites/news")))

        (binding!! as NewsListBinding).let { binding ->
            binding.refresh.isEnabled = false

            // The favorites empty state offers no action, only the message.
            binding.emptyState.apply {
                actionButton.hide()
                message.setText(emptyMessageResId)
            }
        }

        // Each emission of the favorites list replaces what setNews shows.
        viewModel.favoriteNews.observe(viewLifecycleOwner) {
            setNews(it)
        }
    }

}

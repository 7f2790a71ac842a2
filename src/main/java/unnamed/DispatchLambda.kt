/*
 * Sends one callback value to one of many handlers, picked by the kind number fixed at
 * construction, with target as the object that handler works on. invoke casts its argument to the
 * type that kind expects and either handles it inline or passes it to a list, UI-state or paging
 * helper. Any kind not matched there falls through to bindArguments, which binds strings from
 * target into a SqlPreparedStatement. Each helper switches on kind again, so kind and target must
 * match: a target of the wrong type fails with ClassCastException at its cast.
 */
package unnamed

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagingData
import app.cash.sqldelight.db.SqlPreparedStatement
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.avengers.news.list.favorites.NewsFavoriteFragment
import com.telsanex.avengers.news.list.section.SectionNewsListFragment
import com.telsanex.avengers.news.list.tag.NewsOfTagListFragment
import com.telsanex.avengers.ui.account.AvengerLoginFragment
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.avengers.ui.splash.SplashActivity
import com.telsanex.data.model.news.NewsItem

class DispatchLambda(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0, 2, 3 and 9 take a nullable list and reach the list overload, which selects
            // on kind again. Kind 9 has no branch there, so it lands in that method's else branch,
            // the favorites fragment.
            0 -> invoke(p1 as List<*>?)
            // Kinds 1, 5 and 6 share onUiState, where 6 reaches the else branch, the news detail
            // fragment.
            1 -> onUiState(p1 as UiState)
            2 -> invoke(p1 as List<*>?)
            3 -> invoke(p1 as List<*>?)
            // Kinds 4, 10 and 11 pass paging data to handleEvent, where 11 reaches the else
            // branch, the tag list fragment.
            4 -> handleEvent(p1 as PagingData<NewsItem>?)
            5 -> onUiState(p1 as UiState)
            6 -> onUiState(p1 as UiState)
            // Appends "_detail" to the section picture URL, so "a" becomes "a_detail". A null
            // picUrl makes the safe call yield null, and source is set to null.
            7 -> (p1 as ImageLoadBuilder).source = (target as Section).picUrl?.plus("_detail")
            8 -> {
                // One size drives both views. The WebView default font size truncates it to an
                // int, so 17.8 becomes 17, while the text view keeps the fraction in
                // scale-independent pixels.
                val size = p1 as Float
                (target as FontSizeController).binding.apply {
                    webView.settings.defaultFontSize = size.toInt()
                    textInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                }
            }

            9 -> invoke(p1 as List<*>?)
            10 -> handleEvent(p1 as PagingData<NewsItem>?)
            11 -> handleEvent(p1 as PagingData<NewsItem>?)
            12 -> {
                // Navigates to the profile destination only when the value is true. False does
                // nothing.
                if (p1 as Boolean) {
                    val options = NavigationOptions(false, false, R.id.graph_account, true, false, -1, -1, -1, -1)
                    findNavController(target as AvengerLoginFragment).navigate(
                        R.id.navigation_profile,
                        null,
                        options
                    )
                }
            }

            13 -> {
                val state = p1 as SplashState?
                // branch index as assigned by the compiler's when-mapping of SplashState
                val branch = if (state == null) -1 else SplashStateMappings.`$EnumSwitchMapping$0`[state.ordinal]
                // A null state maps to -1 and, like any branch other than 1 to 4, does nothing.
                // Branch 4 hands off to the view model's launcher, and branches 1, 2 and 3 start
                // the main screen.
                if (branch != 1 && branch != 2 && branch != 3) {
                    if (branch == 4) {
                        val activity = target as SplashActivity
                        val viewModel = activity.viewModel
                        (viewModel.launcher as ScreenLauncher).launch(activity, viewModel.launchOptions)
                    }
                } else {
                    val activity = target as SplashActivity
                    // When is_from_background is set, the main activity is not started, but the
                    // splash activity still finishes.
                    if (!activity.intent.getBooleanExtra("is_from_background", false)) {
                        // The intent's own data wins, and the referrer URL is read only when the
                        // intent has none.
                        val data = activity.intent.data ?: getReferrerUrl(activity)
                        // Clears the data after reading it, so later reads of this intent see
                        // none.
                        activity.intent.data = null
                        // fails when the navigation helper has not been injected yet
                        activity.navigationHelper
                        val mainIntent = Intent(activity, MainActivityImpl::class.java)
                        // The link is passed under the standard referrer extra key, and only when
                        // one was found.
                        if (data != null) {
                            mainIntent.putExtra("android.intent.extra.REFERRER", data)
                        }
                        activity.startActivity(mainIntent)
                    }
                    activity.finish()
                }
            }

            14 -> {
                val view = p1 as View?
                (view?.parent as? ViewGroup)?.removeView(view)
                (target as FrameLayout).addView(view)
            }

            else -> bindArguments(p1 as SqlPreparedStatement)
        }
    }

    /**
     * Binds positional string parameters from the query object in target, starting at index 0. The
     * number and source of the bound values depend only on kind.
     */
    fun bindArguments(statement: SqlPreparedStatement) {
        when (kind) {
            // Kinds 15, 16 and 17 bind the pair's first to parameter 0 and its second to parameter
            // 1.
            15 -> (target as PairQuery).run {
                statement.bindString(0, first)
                statement.bindString(1, second)
            }

            16 -> (target as PairQuery).run {
                statement.bindString(0, first)
                statement.bindString(1, second)
            }

            17 -> (target as PairQuery).run {
                statement.bindString(0, first)
                statement.bindString(1, second)
            }

            18 -> {
                val query = target as ArgumentQuery
                // Whatever query.kind is, the argument is read as a collection.
                val arguments = when (query.kind) {
                    0 -> query.argument as Collection<*>
                    else -> query.argument as Collection<*>
                }
                // Each element binds to its own index in order, so three strings fill parameters
                // 0, 1 and 2. An empty collection binds nothing, and a non-string element fails
                // the cast.
                arguments.forEachIndexed { i, s -> statement.bindString(i, s as String) }
            }

            // Kinds 19 and 20 bind the single value at index 0.
            19 -> statement.bindString(0, (target as ValueQuery).value)

            20 -> statement.bindString(0, (target as ValueQuery).value)

            21 -> {
                val query = target as ArgumentQuery
                val arguments = when (query.kind) {
                    0 -> query.argument as Collection<*>
                    else -> query.argument as Collection<*>
                }
                arguments.forEachIndexed { i, s -> statement.bindString(i, s as String) }
            }

            // Here the argument is one string rather than a collection.
            22 -> statement.bindString(0, (target as ArgumentQuery).argument as String)

            23 -> {
                val query = target as ArgumentQuery
                val argument = when (query.kind) {
                    3 -> query.argument as String
                    else -> query.argument as String
                }
                statement.bindString(0, argument)
            }

            // Kinds 24, 27, 28 and every kind left over bind only the key, at index 0.
            24 -> statement.bindString(0, (target as KeyedQuery).key)

            // The key goes to parameter 0 and the value to parameter 1.
            25 -> (target as KeyPairQuery).run {
                statement.bindString(0, key)
                statement.bindString(1, value)
            }

            26 -> ((target as ArgumentQuery).argument as Collection<*>).forEachIndexed { i, s ->
                statement.bindString(i, s as String)
            }

            27 -> statement.bindString(0, (target as KeyedQuery).key)

            28 -> statement.bindString(0, (target as KeyedQuery).key)

            else -> statement.bindString(0, (target as KeyedQuery).key)
        }
    }

    /**
     * Kinds 0, 2 and 3 have their own branches. Every other kind, 9 included, reaches the else
     * branch and is treated as the favorites fragment.
     */
    fun invoke(list: List<*>?) {
        when (kind) {
            0 -> (target as ListUpdater).invoke(list)
            2 -> (target as ItemListUpdater).invoke(list)
            3 -> (target as SubcategoryListHolder).run {
                // The adapter is replaced and redrawn only when the new list is not equal to the
                // current one, so an equal list sent again causes no full refresh.
                if (adapter.items != list) {
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                }
                // The listener is told about every non-null list, even an unchanged one, and
                // receives a single entry wrapping source with 0.
                if (list != null) {
                    listener?.submit(listOf(ActionEntry(ItemAction(source, 0))))
                }
            }

            else -> (target as NewsFavoriteFragment).listAdapter.submitList(list as List<com.telsanex.data.model.news.NewsItem>?)
        }
    }

    fun onUiState(uiState: UiState) {
        when (kind) {
            1 -> (target as MagFragment).run {
                // binding!! throws NullPointerException when the fragment's binding is null.
                if (uiState.isLoading) (binding!! as MagBinding).progressBar.visibility()
                else (binding!! as MagBinding).progressBar.invisible()

                // Loading and error are checked separately, so both can show at once. The snackbar
                // appears only if a host is found.
                if (uiState.isError) findSnackbarHost()
                    ?.error(R.string.error_fetching_mag_detail)
            }

            5 -> (target as NewsListBinder).refreshableListBinding.run {
                // Loading is judged by the state's type, not a flag. Only a LoadingUiState turns
                // on the refresh indicator and progress; any other state turns them off and
                // empties the text.
                if (uiState is LoadingUiState) {
                    swipeLayout.isRefreshing = true
                    progressView.progressBar.visibility()
                    progressView.progressText.setText(R.string.loading_current_news)
                } else {
                    swipeLayout.isRefreshing = false
                    progressView.progressBar.invisible()
                    progressView.progressText.text = ""
                }
            }

            else -> ((target as NewsDetailFragment).binding!! as NewsDetailBinding).progressView.run {
                // Loading takes priority over error. The error message shows only once loading is
                // false, and otherwise the text is cleared.
                if (uiState.isLoading) {
                    progressBar.visibility()
                    progressText.setText(R.string.loading_news_detail_in_progress)
                } else {
                    progressBar.invisible()
                    if (uiState.isError) {
                        progressText.setText(R.string.loading_news_detail_error)
                    } else {
                        progressText.text = null
                    }
                }
            }
        }
    }

    /**
     * Kinds 10 and 11 submit paging data to the fragment's adapter with its lifecycle, and
     * loadState!! throws on null.
     */
    fun handleEvent(loadState: PagingData<NewsItem>?) {
        when (kind) {
            4 -> {
                target as PagedListController
                throw NullPointerException()
            }

            10 -> (target as SectionNewsListFragment).run {
                listAdapter.submitData(lifecycle, loadState!!)
            }

            else -> (target as NewsOfTagListFragment).run {
                listAdapter.submitData(lifecycle, loadState!!)
            }
        }
    }
}

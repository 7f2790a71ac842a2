/*
 * Drives NewsDetailActivity under Robolectric against a stub server, launching it with the intents
 * the app itself builds: by article id, from a category list, from the home, or from a site link.
 * Loading and binding run on the main looper, so each test acts and then polls with `await` until
 * the expected state appears. The companion's helpers do the shared work. They find the article
 * cell currently shown, whether the screen is a pager or a single article. They also read that
 * cell's title and fire options-menu items. The server, `AppComponent.instance` repositories and
 * `CrashReporter` keys are shared by every test in the class.
 */
package com.telsanex.avengers.news.detail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.preference.PreferenceManager
import android.webkit.CookieManager
import android.webkit.WebView
import com.dailymotion.android.player.sdk.PlayerWebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.bliss.baseui.components.view.StickyScrollView
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import java.time.Duration
import java.time.OffsetDateTime
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AppComponent
import unnamed.CrashReporter
import unnamed.FullscreenToggleRequestedEvent
import unnamed.HOME_CATEGORY_ID
import unnamed.NewsDetailArgs
import unnamed.NewsDetailPaging
import unnamed.NewsListAdapter
import unnamed.NewsRepository
import unnamed.SlideshowViewModel
import unnamed.StubServer

/** The article screen against stubs/stub_server.py: each job through the activity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {
    companion object {
        /**
         * Started once for the whole class; `online` below switches it on before each test.
         */
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()

        /** Runs the main looper until the check finds what it looks for. */
        fun <T> ActivityScenario<NewsDetailActivity>.await(find: (NewsDetailActivity) -> T?): T {
            // At most 200 rounds of idling plus a 25 ms sleep, so roughly 5 s of waiting beyond
            // the idle time itself.
            repeat(200) {
                // Runs every pending main-looper task, so posted fragment transactions, adapter
                // updates and network callbacks take effect before the check.
                shadowOf(Looper.getMainLooper()).idle()
                var found: T? = null
                // `onActivity` hands the activity over on the main thread but returns nothing
                // usable, so the result is carried out through a local.
                onActivity { found = find(it) }
                // Non-local return out of `await` as soon as `find` yields any non-null value. A
                // `Boolean` false counts as found, which is why callers turn unwanted values into
                // null with `takeIf`.
                found?.let { return it }
                // Gives background work, such as requests to the stub server, time to finish
                // between rounds.
                Thread.sleep(25)
            }
            // Throws `IllegalStateException`, failing the test.
            error("not shown in time")
        }

        /** The article's cell shown: in the pager's current page, else in the single article's screen. */
        fun NewsDetailActivity.cell(): View? {
            // Every search starts from the fragment container, so views outside the article
            // content are never matched.
            val root = findViewById<View>(R.id.newsFragmentContainer)
            // With no pager in the tree the screen shows a single article, and its scroll view is
            // the cell; it is null while that screen is still loading.
            val pager = root.find(R.id.newsDetailPagingVP2) as ViewPager2? ?: return root.find(R.id.stickyScrollView)
            // No adapter yet means the pager is not set up, so the caller keeps waiting.
            val adapter = pager.adapter as NewsDetailPaging? ?: return null
            if (adapter.itemCount == 0) return null
            // Looks the page fragment up by the tag "f" plus the item id of the current position,
            // the form ViewPager2's fragment adapters use. For example, position 1 with item id 42
            // gives "f42".
            val page = FragmentManager.findFragment<Fragment>(pager).childFragmentManager
                .findFragmentByTag("f" + adapter.getItemId(pager.currentItem))
            // Null while the page fragment is not created or has no view yet, which makes `await`
            // retry.
            return page?.view?.find(R.id.stickyScrollView)
        }

        /**
         * An empty title is mapped to null, so a cell that exists but is not yet bound does not
         * count as shown.
         */
        fun NewsDetailActivity.title(): String? = (cell()?.find(R.id.titleTV) as TextView?)?.text?.toString()?.ifEmpty { null }

        /**
         * Depth-first search that includes the view itself and returns the first match in child
         * order, or null when nothing in the subtree has the id.
         */
        fun View.find(id: Int): View? = if (this.id == id) this else
            (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(id) } }

        /**
         * Takes the item from the shadow's options menu and calls the handler directly, so the
         * menu must already be created; no toolbar view is clicked.
         */
        fun NewsDetailActivity.click(itemId: Int) = onOptionsItemSelected(shadowOf(this).optionsMenu.findItem(itemId))
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Minimal news with internal id 1, the given api id and title, and a publication time of now;
     * every other field is null, false or 0.
     */
    private fun news(apiId: String, title: String) = NewsItem(
        1, apiId, null, null, title, null, OffsetDateTime.now(), null, null, null, null, null, 0, null, null, false, null, null, null, false,
    )

    /**
     * Opens the news within category "c1", whose news the pager then offers as its pages.
     */
    private fun inList(news: NewsItem) =
        Intent(context, NewsDetailActivity::class.java).putExtras(NewsDetailArgs(news, category = Category(0, "c1", null, null)).toBundle())

    /** A news of the home opened as its cells open it: with the home category. */
    private fun fromHome(news: NewsItem) = Intent(context, NewsDetailActivity::class.java)
        .putExtras(NewsDetailArgs(news, category = Category(0, HOME_CATEGORY_ID, null, "Home")).toBundle())

    /**
     * Runs before every test, so each test starts with the stub server reachable.
     */
    @Before
    fun online() = StubServer.online(context)

    @Test
    fun articleOpenedByIdShowsItsTitleAndBody() {
        // Opens article "a1" by id only, the way `newIntent` builds it, with no news object passed
        // in.
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "a1", null)).use { scenario ->
            assertEquals("Leading remote teams", scenario.await { it.title() })
            scenario.onActivity {
                // The shadow records the HTML last given to `loadDataWithBaseURL`, which is the
                // body as rendered.
                val body = shadowOf(it.cell()!!.find(R.id.webView) as WebView).lastLoadDataWithBaseURL.data
                assertTrue(body, body.contains("Meet on a fixed rhythm"))
            }
            // The article's state also keys the smart feed with its link, and tracks the page.
            val feedKey = scenario.await { FragmentManager.findFragment<NewsDetailFragment>(it.cell()!!).smartFeedHolder!!.feedKey }
            // The feed is keyed by the article's public link, not by its api id.
            assertEquals("https://www.hbr.example/management/leading-remote-teams", feedKey)
            // The crash reporter's last screen key is "news/" followed by the title.
            assertEquals("news/Leading remote teams", scenario.await { CrashReporter.getInstance().customKeys["last_screen_view"] })
        }
    }

    @Test
    fun swipingShowsTheNextNewsOfTheList() {
        ActivityScenario.launch<NewsDetailActivity>(inList(news("n1", "Markets open higher"))).use { scenario ->
            assertEquals("Markets open higher", scenario.await { it.title() })
            // Setting the current item from code stands in for a swipe to the second news of "c1".
            scenario.onActivity { (it.findViewById<View>(R.id.newsFragmentContainer).find(R.id.newsDetailPagingVP2) as ViewPager2).currentItem = 1 }
            // The old title is excluded so the wait lasts until the new page is bound, instead of
            // returning the first page's title still on screen.
            assertEquals("Rates stay on hold", scenario.await { it.title()?.takeIf { t -> t != "Markets open higher" } })
        }
    }

    @Test
    fun recreatingKeepsThePageSwipedTo() {
        ActivityScenario.launch<NewsDetailActivity>(inList(news("n1", "Markets open higher"))).use { scenario ->
            assertEquals("Markets open higher", scenario.await { it.title() })
            scenario.onActivity { (it.findViewById<View>(R.id.newsFragmentContainer).find(R.id.newsDetailPagingVP2) as ViewPager2).currentItem = 1 }
            // Waits for page 1 to be bound before recreating, so the saved state already holds
            // that position.
            scenario.await { it.title()?.takeIf { t -> t != "Markets open higher" } }
            // Destroys and re-creates the activity; the pager must come back on page 1 rather than
            // on the news it was opened with.
            scenario.recreate()
            assertEquals("Rates stay on hold", scenario.await { it.title() })
        }
    }

    @Test
    fun backFromARelatedNewsKeepsThePageSwipedTo() {
        ActivityScenario.launch<NewsDetailActivity>(inList(news("n1", "Markets open higher"))).use { scenario ->
            assertEquals("Markets open higher", scenario.await { it.title() })
            scenario.onActivity { (it.findViewById<View>(R.id.newsFragmentContainer).find(R.id.newsDetailPagingVP2) as ViewPager2).currentItem = 1 }
            // Waits until the shown cell is page 1's before taking its fragment, so the related
            // news comes from that page.
            val page = scenario.await { it.cell()?.takeIf { _ -> it.title() == "Rates stay on hold" }?.let { cell -> FragmentManager.findFragment<NewsDetailFragment>(cell) } }
            // Index 2 of the concat adapter is the related-news list. `firstOrNull` stays null
            // until the list loads, so the wait lasts until there is a news to click.
            val related = scenario.await { (((page.view!!.find(R.id.list) as RecyclerView).adapter as ConcatAdapter).adapters[2] as NewsListAdapter).currentList.firstOrNull() }
            // Calls the fragment's click handler directly with the related news.
            scenario.onActivity { page.onNewsItemClicked(related) }
            scenario.await { it.title()?.takeIf { t -> t == related.title } }
            // Back must leave the related news and show the pager again on page 1, not finish the
            // activity.
            scenario.onActivity { it.onBackPressed() }
            assertEquals("Rates stay on hold", scenario.await { it.title()?.takeIf { t -> t != related.title } })
        }
    }

    @Test
    fun swipingAHomeNewsShowsTheNextNewsOfItsSection() {
        // A home news, so the pages come from the home's sections rather than from a category
        // list.
        ActivityScenario.launch<NewsDetailActivity>(fromHome(news("a1", "Leading remote teams"))).use { scenario ->
            assertEquals("Leading remote teams", scenario.await { it.title() })
            // The pager only exists once the home data is loaded, hence the nullable cast inside
            // the wait.
            val pager = scenario.await { it.findViewById<View>(R.id.newsFragmentContainer).find(R.id.newsDetailPagingVP2) as ViewPager2? }
            // The pages are the news of the home's "Top stories", as its cells show them, with their reading time.
            assertEquals(listOf(4, 6), (pager.adapter as NewsDetailPaging).items.map { it.readingTime })
            // Moves to the second news of the same section.
            scenario.onActivity { pager.currentItem = 1 }
            assertEquals("Pricing in a downturn", scenario.await { it.title()?.takeIf { t -> t != "Leading remote teams" } })
        }
    }

    @Test
    fun aPaidPageOpensItsPaywallOnlyOnceShown() {
        // A free home news followed by a paid one, which the pager makes ready beside it, as a swipe does.
        ActivityScenario.launch<NewsDetailActivity>(fromHome(news("a1", "Leading remote teams"))).use { scenario ->
            val pager = scenario.await { it.findViewById<View>(R.id.newsFragmentContainer).find(R.id.newsDetailPagingVP2) as ViewPager2? }
            // With a limit of 1 the pager builds the page beside the current one before it is
            // shown.
            scenario.onActivity { pager.offscreenPageLimit = 1 }
            // A lambda, so every call re-reads the fragments currently attached to the pager's
            // host.
            val pages = { FragmentManager.findFragment<Fragment>(pager).childFragmentManager.fragments.filterIsInstance<NewsDetailFragment>() }
            // Waits for both pages to exist and to hold their news, which means the paid page is
            // fully prepared offscreen.
            scenario.await { pages().takeIf { p -> p.size == 2 && p.all { page -> page.currentNews != null } } }
            // Robolectric's `nextStartedActivity` returns null when nothing was started: a
            // prepared but unseen paid page must not open the paywall.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
            scenario.onActivity { pager.currentItem = 1 }
            // The paywall opens only once the paid page becomes the current one.
            assertEquals(SubscriptionActivity::class.java.name, scenario.await { shadowOf(it).nextStartedActivity }.component!!.className)
        }
    }

    @Test
    fun relatedNewsOpensFromThePagersPage() {
        ActivityScenario.launch<NewsDetailActivity>(inList(news("n1", "Markets open higher"))).use { scenario ->
            val page = scenario.await { it.cell()?.let { cell -> FragmentManager.findFragment<NewsDetailFragment>(cell) } }
            val related = scenario.await { (((page.view!!.find(R.id.list) as RecyclerView).adapter as ConcatAdapter).adapters[2] as NewsListAdapter).currentList.firstOrNull() }
            scenario.onActivity { page.onNewsItemClicked(related) }
            // The related news replaces the shown article, so the title becomes the related one's.
            assertEquals(related.title, scenario.await { it.title()?.takeIf { t -> t != "Markets open higher" } })
        }
    }

    @Test
    fun relatedCellShowsItsReadingTimeAndSlideshowMarkAndOpensTheSlideshow() {
        // Opens "a1" on its own; its related list includes the slideshow news.
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "a1", null)).use { scenario ->
            val list = scenario.await { it.cell()?.let { cell -> FragmentManager.findFragment<NewsDetailFragment>(cell).view!!.find(R.id.list) as RecyclerView } }
            // "Offices in pictures" reads in a minute and has a slideshow; its cell (after the article and the header) scrolled into view.
            val cell = scenario.await {
                // The related-news adapter of the concat adapter, as in the other tests.
                val related = ((list.adapter as ConcatAdapter).adapters[2] as NewsListAdapter).currentList
                // -1, meaning not loaded yet, becomes null so the wait goes on.
                related.indexOfFirst { n -> n.title == "Offices in pictures" }.takeIf { i -> i >= 0 }?.let { i ->
                    list.scrollToPosition(2 + i)
                    // The concat offset of 2 turns the index in the related list into a list
                    // position; index 0 gives position 2. The holder is null until that position
                    // is laid out, so scrolling and reading repeat on each round.
                    list.findViewHolderForAdapterPosition(2 + i)?.itemView
                }
            }
            // `takeIf { isShown }` gives null for a hidden label, which then fails the equality.
            assertEquals("1 min", (cell.find(R.id.readingDurationTV) as TextView).run { text.toString().takeIf { isShown } })
            assertTrue(cell.find(R.id.mediaIndicatorIV)!!.isShown)
            scenario.onActivity { cell.performClick() }
            // Read from the application's shadow; the slideshow is opened by its id 7 in the
            // extra.
            assertEquals(7, shadowOf(context as Application).nextStartedActivity.getIntExtra(SlideshowViewModel.EXTRA_SLIDESHOW_ID, 0))
        }
    }

    @Test
    fun textSizeChosenInTheDialogAppliesToTheBody() {
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "a1", null)).use { scenario ->
            scenario.await { it.title() }
            // Opens the text-size dialog through its menu item.
            scenario.onActivity { it.click(R.id.modifyTextSize) }
            // Setting the progress from code fires the seek bar's change listener as a drag would.
            ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.textSizeSeekBar).progress = 20
            // The test expects progress 20 to give a default font size of 32; the `takeIf` makes
            // the wait last until the size is applied.
            val size = scenario.await { (it.cell()!!.find(R.id.webView) as WebView).settings.defaultFontSize.takeIf { s -> s == 32 } }
            assertEquals(32, size)
        }
    }

    @Test
    fun shareSendsTheTitleAndTheTaggedLink() {
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "a1", null)).use { scenario ->
            scenario.await { it.title() }
            scenario.onActivity {
                // The share item starts a chooser wrapping the real send intent.
                it.click(R.id.share)
                val chooser = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                // The chooser carries the send intent in `EXTRA_INTENT`, and the shared text is
                // inside it.
                val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
                // Title, a space, then the article link with the share tracking parameters added.
                assertEquals("Leading remote teams https://www.hbr.example/management/leading-remote-teams" +
                    "?utm_source=hbr&utm_medium=app&utm_campaign=share", text)
            }
        }
        // A home news shares its cell's news, which has the same link.
        ActivityScenario.launch<NewsDetailActivity>(fromHome(news("a2", "Pricing in a downturn"))).use { scenario ->
            scenario.await { it.title() }
            // The home news shares the link of the news its cell was built from.
            scenario.onActivity {
                it.click(R.id.share)
                val text = shadowOf(it).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
                assertEquals("Pricing in a downturn https://www.hbr.example/strategy/pricing-in-a-downturn" +
                    "?utm_source=hbr&utm_medium=app&utm_campaign=share", text)
            }
        }
    }

    @Test
    fun favouriteTogglesTheNewsShownForTheSync() {
        ActivityScenario.launch<NewsDetailActivity>(inList(news("n1", "Markets open higher"))).use { scenario ->
            scenario.await { it.title() }
            // Toggles the favourite through the menu.
            scenario.onActivity { it.click(R.id.favoriteState) }
            // Cast to the concrete repository to read the stored rows back.
            val repository = AppComponent.instance.newsRepository.get() as NewsRepository
            // Looks for "n1" among the first 10 stored news of "c1", the list it was opened from.
            val stored = scenario.await { repository.categoryNews("c1", 10).first { n -> n.apiId == "n1" }.userSaved }
            assertTrue(stored)
            // The bar's favourite box shows it, also once the menu is prepared again.
            scenario.onActivity { it.invalidateOptionsMenu() }
            // Accepted only once the bar's check box is both shown and checked.
            scenario.await { (it.favoriteMenuItem?.actionView as MaterialCheckBox?)?.takeIf { box -> box.isShown && box.isChecked } }
        }
        // A single article, not in any stored list, is stored as a favourite too.
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "n3", null)).use { scenario ->
            scenario.await { it.title() }
            // "n3" was opened by id alone, so it belongs to no stored list.
            scenario.onActivity { it.click(R.id.favoriteState) }
            val repository = AppComponent.instance.newsRepository.get() as NewsRepository
            // The `takeIf` turns false into null, so the wait lasts until the favourite is stored.
            assertTrue(scenario.await { repository.isFavorite("n3").takeIf { saved -> saved } })
            // The activity's menu state must agree with the repository.
            assertTrue(scenario.await { it.menuState.isFavorite.takeIf { saved -> saved } })
        }
    }

    @Test
    fun playTapStartsTheWebPlayerWithTheVideoAndTheConsent() {
        // Writes a TC string under the IAB TCF key in the default preferences. `commit` writes
        // synchronously, so the value is stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("IABTCF_TCString", "CPconsent").commit()
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "n3", null)).use { scenario ->
            scenario.await { it.title() }
            // The player is only added to the cell after the play button is tapped.
            scenario.onActivity { it.cell()!!.find(R.id.playVideoBtn)!!.performClick() }
            val player = scenario.await { it.cell()!!.find(R.id.videoPlayer) as PlayerWebView? }
            // Waits until the player has been sent a "load" command.
            scenario.await { player.commands.takeIf { c -> c.any { it.first == "load" } } }
            // The load command carries exactly one map: the video id, with autoplay and mute both
            // off.
            assertEquals(mapOf("video" to "x8stadium", "autoplay" to false, "mute" to false), player.commands.first { it.first == "load" }.second.single())
            // The loading indicator must be gone once the player is set up.
            scenario.await { (it.cell()!!.find(R.id.progress)!!.visibility != View.VISIBLE).takeIf { hidden -> hidden } }
            // The consent string stored above is passed to the player's domain as a cookie.
            assertTrue(CookieManager.getInstance().getCookie(".dailymotion.com").contains("dm-euconsent-v2=CPconsent"))
            // The close action removes the video, pinned by the article's scroll view.
            val video = scenario.await { (it.cell() as StickyScrollView).stickyView }
            // The pinned view is the video's frame.
            assertEquals(R.id.videoFL, video.id)
            // The close action on the video.
            scenario.onActivity { it.cell()!!.find(R.id.toggleView)!!.performClick() }
            // Moves the looper clock 300 ms forward so delayed work posted by the close runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // `takeIf` keeps the wait going while the scroll view still pins a view.
            scenario.await { ((it.cell() as StickyScrollView).stickyView == null).takeIf { removed -> removed } }
            // The frame captured before closing must no longer be visible.
            assertFalse(video.isShown)
        }
    }

    @Test
    fun backInAFullscreenVideoLeavesFullscreenAndKeepsTheArticle() {
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "n3", null)).use { scenario ->
            scenario.await { it.title() }
            // Starts the video as in the test above.
            scenario.onActivity { it.cell()!!.find(R.id.playVideoBtn)!!.performClick() }
            val player = scenario.await { it.cell()!!.find(R.id.videoPlayer) as PlayerWebView? }
            // The player page's fullscreen button: the player leaves the article for the whole window.
            scenario.onActivity { player.c(FullscreenToggleRequestedEvent) }
            // In fullscreen the player is moved out of the cell, so finding no player in the cell
            // means fullscreen is on.
            scenario.await { (it.cell()!!.find(R.id.videoPlayer) == null).takeIf { full -> full } }
            scenario.onActivity { it.onBackPressed() }
            scenario.onActivity {
                // Back is used up by leaving fullscreen, so the activity keeps running.
                assertFalse(it.isFinishing)
                // The player is back inside the article and visible.
                assertTrue(it.cell()!!.find(R.id.videoPlayer)!!.isShown)
            }
        }
    }

    /**
     * A phone-sized screen of 411 by 891 dp.
     */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun subscribeStaysInTheBarOfAPaidArticleForNonSubscribers() {
        // "a2" is a paid article, so the paywall opens over it for a non-subscriber.
        ActivityScenario.launch<NewsDetailActivity>(NewsDetailActivity.newIntent(context, "a2", null)).use { scenario ->
            scenario.await { it.title() }
            // Back from the paywall the article opened: the bar's menu is prepared again.
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            // Lets the menu preparation posted on resume run before checking.
            shadowOf(Looper.getMainLooper()).idle()
            // `== true` also fails the assertion when the view is missing.
            scenario.onActivity { assertTrue(it.findViewById<View>(R.id.shouldSubscribeState)?.isShown == true) }
        }
    }

    @Test
    fun siteLinkOpensItsArticleWithThePaywallForNonSubscribers() {
        // A view intent for a site link, limited to this app's package so only its filters can
        // match.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.hbr.example/strategy/pricing-in-a-downturn")).setPackage(context.packageName)
        // The manifest's link filter must route the link to the article screen.
        assertEquals(NewsDetailActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        ActivityScenario.launch<NewsDetailActivity>(link).use { scenario ->
            assertEquals("Pricing in a downturn", scenario.await { it.title() })
            scenario.onActivity {
                val cell = it.cell()!!
                // For a non-subscriber the cell shows the paywall.
                assertTrue(cell.find(R.id.viewPaywall)!!.isShown)
                // The body holds the free opening of the article and none of the subscriber-only
                // text.
                val body = shadowOf(cell.find(R.id.webView) as WebView).lastLoadDataWithBaseURL.data
                assertTrue(body.contains("Cutting prices"))
                assertFalse(body.contains("Subscribers read"))
            }
        }
    }
}

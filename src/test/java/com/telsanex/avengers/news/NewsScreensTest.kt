/*
 * Runs the app's real screens under Robolectric against StubServer, which the companion starts
 * once before the class and stops after it, and checks what a user would see by walking the view
 * tree for its texts. The tests launch SplashActivity or MainActivityImpl through
 * ActivityScenario, switch the stub online, then wait with StubServer.waitFor or with idle until
 * the background loads have landed on the main looper. Activities the screens start are mostly
 * read back as intents from the shadow application and not run; the article is the exception and
 * is launched from its captured intent. Several tests take NewsRepository from the app component
 * to seed or check favourites, so the store the screens use is the one asserted.
 */
package com.telsanex.avengers.news

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.avengers.ui.splash.SplashActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.NewsDetailActivityTest.Companion.await
import com.telsanex.avengers.news.detail.NewsDetailActivityTest.Companion.click
import com.telsanex.avengers.news.detail.NewsDetailActivityTest.Companion.title
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DispatchLambda
import unnamed.NewsRepository
import unnamed.ScreenLauncher
import unnamed.SplashState
import unnamed.StubServer
import unnamed.StubServer.texts

/** The news screens as the app joins them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {
    /**
     * The server lives for the whole class, so every test shares it and whatever data it serves.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Loads finish off the main thread: sleeping 100 ms and then draining the paused main looper,
     * 30 times over, gives them about three seconds to land and be drawn. This is used where there
     * is no single text to wait for.
     */
    private fun idle() = repeat(30) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun splashOpensTheMainScreenWithTheLinkAndFinishes() {
        // The deep link given to the splash must reach the main screen unchanged.
        val link = Uri.parse("avengers://news/list/tag?slug=management&title=Management")
        ActivityScenario.launch<SplashActivity>(Intent(app, SplashActivity::class.java).setData(link)).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each call yields the next
            // recorded start, and null once none are left.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MainActivityImpl::class.java.name, next.component!!.className)
            // The link travels as the EXTRA_REFERRER extra of the intent that starts the main
            // screen.
            assertEquals(link, next.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER))
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun splashOpenedFromBackgroundOnlyFinishes() {
        // With the background extra set, the splash starts nothing and only finishes.
        val intent = Intent(app, SplashActivity::class.java).putExtra("is_from_background", true)
        ActivityScenario.launch<SplashActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(app).nextStartedActivity)
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun splashLaunchStateLaunchesThroughTheViewModelsLauncher() {
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { splash ->
                var launched: Any? = null
                // The launcher is swapped for one that records its arguments, so the LAUNCH state
                // can be checked without an activity being started through it.
                splash.viewModel.launcher = ScreenLauncher { activity, options -> launched = activity to options }
                splash.viewModel.launchOptions = "options"
                DispatchLambda(13, splash).invoke(SplashState.LAUNCH)
                // LAUNCH passed the splash itself and the view model's launchOptions to the
                // launcher.
                assertEquals(splash to "options", launched)
                // Loading waits: nothing is started.
                DispatchLambda(13, splash).invoke(SplashState.LOADING)
            }
            // Draining the looper runs whatever the states queued.
            shadowOf(Looper.getMainLooper()).idle()
            // The one MainActivityImpl start comes from the splash's own start-up, before the
            // launcher was swapped.
            assertEquals(MainActivityImpl::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            // A second read of null shows that neither the recording launcher nor LOADING started
            // anything more.
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun newsHomeShowsTheHomeSectionsAndOpensTheLastNews() {
        // The stub is put online before the activity launches, so the screen's first loads already
        // find it.
        StubServer.online(app)
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            StubServer.waitFor {
                var loaded = false
                scenario.onActivity { loaded = texts(it.window.decorView).containsAll(listOf("Leading remote teams", "Sport")) }
                loaded
            }
            scenario.onActivity { activity ->
                val shown = texts(activity.window.decorView)
                assertTrue(shown.toString(), shown.containsAll(listOf("Top stories", "Leading remote teams", "Videos", "A new stadium for the city", "Management")))
                // The news API's categories are tabs after the home's, read back from feed.db.
                assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Economy", "Sport")))
                assertTrue(activity.findViewById<View>(R.id.subscribeBtn).isShown) // offered while nothing is bought
                assertEquals("Home", activity.findViewById<MaterialToolbar>(R.id.toolbar).title) // the destination's label
                // The section button opens the section's paged list.
                val button = findText(activity.window.decorView, "Last news")!!
                // The view found is the button itself, a TextView subclass, so the click goes
                // straight to it.
                button.performClick()
            }
            idle()
            scenario.onActivity { activity ->
                val shown = texts(activity.window.decorView)
                // The paged list has replaced the home: its news appears and the home's section
                // title is gone.
                assertTrue(shown.toString(), shown.contains("Hiring for curiosity"))
                assertTrue(shown.toString(), !shown.contains("Top stories"))
                // A news of the list opens the article with the news as its extra.
                (findText(activity.window.decorView, "Hiring for curiosity")!!.parent.parent as View).performClick()
            }
            idle()
            // The article is not run: only its intent is read, and the parcelled news must carry
            // the api id of the story tapped.
            val article = shadowOf(app).nextStartedActivity
            assertEquals(NewsDetailActivity::class.java.name, article.component!!.className)
            assertEquals("a4", article.getParcelableExtra<NewsItem>("news")!!.apiId)
            // Most read lists the category's news by their views of the week.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            idle()
            scenario.onActivity { findText(it.window.decorView, "Most read")!!.performClick() }
            idle()
            scenario.onActivity { activity ->
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The Most read destination is recognised by its type argument, 2 here.
                assertEquals(2, navHost.navController.currentBackStackEntry!!.arguments!!.getInt("type"))
                // Filtering by prefix leaves only the three stories compared, in screen order,
                // which must be the order of their weekly views.
                val titles = texts(activity.window.decorView).filter { it.startsWith("Pricing") || it.startsWith("Hiring") || it.startsWith("Leading") }
                assertEquals(listOf("Pricing in a downturn", "Hiring for curiosity", "Leading remote teams"), titles)
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun categoryTabListsItsNewsNewestFirstAndAnEmptyOneTheEmptyState() {
        StubServer.online(app)
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            fun shows(text: String): Boolean { var shown = false; scenario.onActivity { shown = texts(it.window.decorView).any { t -> t.endsWith(text) } }; return shown }
            // Waits until the Culture tab is in the tree.
            StubServer.waitFor { shows("Culture") }
            // The empty category, opened straight from the home, draws its empty state.
            scenario.onActivity { (findText(it.window.decorView, "Culture")!!.parent as View).performClick() }
            StubServer.waitFor { shows(app.getString(R.string.no_news_for_category)) }
            // A height above zero shows the empty state was laid out, not only added to the tree.
            scenario.onActivity { assertTrue(findText(it.window.decorView, app.getString(R.string.no_news_for_category))!!.height > 0) }
            // Tabs are clicked through the parent of their label.
            scenario.onActivity { (findText(it.window.decorView, "Economy")!!.parent as View).performClick() }
            StubServer.waitFor { shows("Exports slow down") }
            scenario.onActivity { activity ->
                val titles = texts(activity.window.decorView).filter { t -> listOf("higher", "hold", "down", "city").any { t.endsWith(it) } }
                assertEquals(listOf("Markets open higher", "drawable Rates stay on hold", "Exports slow down"), titles)
                // The tag button reads on the white cell.
                val tag = findText(activity.window.decorView, "Markets") as TextView
                // The tag text must be shown and reach a contrast ratio of at least 4.5 against
                // white.
                assertTrue(tag.isShown && ColorUtils.calculateContrast(tag.currentTextColor, Color.WHITE) >= 4.5)
                (findText(activity.window.decorView, "Exports slow down")!!.parent.parent as View).performClick()
            }
            idle()
            // The tapped cell's intent carries the news with api id n4.
            assertEquals("n4", shadowOf(app).nextStartedActivity.getParcelableExtra<NewsItem>("news")!!.apiId)
            // The list ends with the category's links: its last news, from the content API, are the category's only.
            scenario.onActivity { findText(it.window.decorView, app.getString(R.string.recent_news))!!.performClick() }
            // The list of recent news has loaded once its last story shows.
            StubServer.waitFor { shows("Exports slow down") }
            // Here the titles are matched by prefix, and no home story must slip into the list.
            scenario.onActivity { assertEquals(listOf("Markets open higher", "Rates stay on hold", "Exports slow down"), texts(it.window.decorView).filter { t -> listOf("Markets", "Rates", "Exports", "Leading").any(t::startsWith) }) }
            // One of them that the category's stored news don't hold opens itself.
            StubServer.waitFor { shows("Trade talks resume") }
            // The click again goes to the title's grandparent, the cell.
            scenario.onActivity { (findText(it.window.decorView, "Trade talks resume")!!.parent.parent as View).performClick() }
            idle()
            // This time the captured intent is launched for real, and the article must load this
            // news's own title.
            ActivityScenario.launch<NewsDetailActivity>(shadowOf(app).nextStartedActivity).use { article ->
                assertEquals("Trade talks resume", article.await { it.title() })
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theNextTabTappedDrawsItsNews() {
        StubServer.online(app)
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            fun tap(tab: String) = scenario.onActivity { (findText(it.window.decorView, tab)!!.parent as View).performClick() }
            fun drawn(view: View, text: String): Boolean = when {
                // A text counts as drawn only when shown, taller than zero and with no layout
                // pending, so a page built off screen but not yet laid out does not count.
                view is TextView && view.text.toString() == text -> view.isShown && view.height > 0 && !view.isLayoutRequested
                view is ViewGroup -> (0 until view.childCount).any { drawn(view.getChildAt(it), text) }
                else -> false
            }
            // Reads the tree inside onActivity, on the main thread, and returns the result out of
            // it.
            fun drawn(text: String): Boolean { var drawn = false; scenario.onActivity { drawn = drawn(it.window.decorView, text) }; return drawn }
            StubServer.waitFor { drawn("Sport") }
            // Economy is tapped first, so the pager scrolls past Sport's neighbour.
            tap("Economy")
            StubServer.waitFor { drawn("Markets open higher") }
            // Sport was made ready off screen while the pager scrolled to Economy: tapped, it draws its news.
            tap("Sport")
            // Sport is tapped after being prepared off screen, and must still draw its news.
            StubServer.waitFor { drawn("A new stadium for the city") }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aSecondSaveOnACategoryCellRemovesTheNews() {
        StubServer.online(app)
        // The repository is the app component's own instance, cast to NewsRepository, so the
        // favourite state checked is the one the cells change.
        val repository = (app as AvengersApplication).component.newsRepository.get() as NewsRepository
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            StubServer.waitFor { var shown = false; scenario.onActivity { shown = findText(it.window.decorView, "Economy") != null }; shown }
            scenario.onActivity { (findText(it.window.decorView, "Economy")!!.parent as View).performClick() }
            StubServer.waitFor { var shown = false; scenario.onActivity { shown = findText(it.window.decorView, "Markets open higher") != null }; shown }
            // Each click toggles both the stored favourite and the button's checked state at once,
            // so each assert follows its click with no idle.
            scenario.onActivity { activity ->
                val save = (findText(activity.window.decorView, "Markets open higher")!!.parent.parent as View).findViewById<MaterialButton>(R.id.bookmarkActionBtn)
                save.performClick()
                // The first click saves n1 and checks the button.
                assertTrue(repository.isFavorite("n1") && save.isChecked)
                save.performClick()
                // The second click removes n1 and unchecks the button.
                assertFalse(repository.isFavorite("n1") || save.isChecked)
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun aNewsSavedInItsArticleShowsSavedOnItsHomeCellAndATapRemovesIt() {
        StubServer.online(app)
        val repository = (app as AvengersApplication).component.newsRepository.get() as NewsRepository
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            StubServer.waitFor { var shown = false; scenario.onActivity { shown = findText(it.window.decorView, "Leading remote teams") != null }; shown }
            scenario.onActivity { (findText(it.window.decorView, "Leading remote teams")!!.parent.parent as View).performClick() }
            idle()
            // The article covers the home while the news is saved there; back, the home is resumed.
            scenario.moveToState(Lifecycle.State.STARTED)
            ActivityScenario.launch<NewsDetailActivity>(shadowOf(app).nextStartedActivity).use { article ->
                article.await { it.title() }
                // The save is made with the article's favourite control, not from the home.
                article.onActivity { it.click(R.id.favoriteState) }
                // takeIf yields null until the news is saved, and true after.
                article.await { repository.isFavorite("a1").takeIf { saved -> saved } }
            }
            // Resumed, the home must show the save on its cell without being relaunched.
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity { activity ->
                val save = (findText(activity.window.decorView, "Leading remote teams")!!.parent.parent as View).findViewById<MaterialButton>(R.id.bookmarkActionBtn)
                // The cell's bookmark button must be shown and checked from the save made in the
                // article.
                assertTrue(save.isShown && save.isChecked)
                save.performClick()
                // One tap on the home cell removes the saved news and unchecks the button.
                assertFalse(repository.isFavorite("a1") || save.isChecked)
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun tagLinkOpensTheTagListOfOnlyItsNews() {
        StubServer.online(app)
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            idle()
            fun openTag(slug: String) = scenario.onActivity { activity ->
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The title in the link stays the same while the slug changes.
                navHost.navController.navigate(Uri.parse("avengers://news/list/tag?slug=$slug&title=Management"))
            }
            openTag("management")
            idle()
            scenario.onActivity { activity ->
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The link leads to the tag list destination.
                assertEquals(R.id.newsOfTagListFragment, navHost.navController.currentDestination!!.id)
                val shown = texts(activity.window.decorView)
                // Only the tag's news shows: a home story must be absent.
                assertTrue(shown.toString(), shown.contains("The one-to-one meeting") && !shown.contains("Leading remote teams"))
            }
            // An unknown slug must end on the empty state for tags.
            openTag("no-such-tag")
            idle()
            scenario.onActivity { assertTrue(texts(it.window.decorView).contains(app.getString(R.string.no_news_for_hashtag))) }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun saveOnAHomeCellListsItUnderFavouritesAndQueuesTheApplyWorker() {
        StubServer.online(app)
        // WorkManager runs synchronously with the app's own worker factory, so queued work runs
        // inside the test with its real dependencies.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor())
            .setWorkerFactory((app as AvengersApplication).workManagerConfiguration.workerFactory).build())
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            StubServer.waitFor { var shown = false; scenario.onActivity { shown = findText(it.window.decorView, "Leading remote teams") != null }; shown }
            scenario.onActivity { activity ->
                (findText(activity.window.decorView, "Leading remote teams")!!.parent.parent as View).findViewById<View>(R.id.bookmarkActionBtn).performClick()
                // Selecting the favourites item in the bottom navigation moves to the favourites
                // screen.
                activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsFavoriteFragment
            }
            idle()
            // Stored with its content's reading time and date, not the moment of the save.
            scenario.onActivity { assertTrue(texts(it.window.decorView).containsAll(listOf("Leading remote teams", app.getString(R.string.reading_duration, 4)))) }
            // The stored favourite is read straight from the repository's flow, whose first value
            // must hold exactly one news.
            val stored = runBlocking { ((app as AvengersApplication).component.newsRepository.get() as NewsRepository).favoriteNews().first() }
            // The stored publication date must equal the one the content gives for this news.
            assertEquals(Instant.parse("2024-05-06T08:00:00Z"), stored.single().publicationDate.toInstant())
        }
        // The Apply worker, queued by the change, ran: signed out, the news API refuses it and the change waits for a sign-in.
        StubServer.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("ApplyLocalBookmarkState").get().single().state == WorkInfo.State.FAILED }
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun favouritesTabListsTheFavouritesAndTheBookmarkRemovesOne() {
        StubServer.online(app)
        val repository = (app as AvengersApplication).component.newsRepository.get() as NewsRepository
        // Favourites are seeded before launch: the category's news are fetched cache first with a
        // limit of 10, and only the first is marked.
        val news = runBlocking { repository.getNewsCacheFirstByCategory(Category(0, "c1", null, null), 10) }
        repository.setFavorite(news.first(), true)
        ActivityScenario.launch(MainActivityImpl::class.java).use { scenario ->
            idle()
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsFavoriteFragment }
            idle()
            scenario.onActivity { activity ->
                val shown = texts(activity.window.decorView)
                // Only the marked news appears, not the last one fetched.
                assertTrue(shown.toString(), shown.contains(news.first().title))
                assertFalse(shown.contains(news.last().title))
                // Clicking the view whose text is Save removes the favourite.
                findText(activity.window.decorView, "Save")!!.performClick()
            }
            idle()
            scenario.onActivity { activity ->
                assertFalse(texts(activity.window.decorView).contains(news.first().title))
                // With its only favourite gone, the screen shows its empty state.
                assertTrue(texts(activity.window.decorView).contains(app.getString(R.string.no_favorite_news)))
            }
        }
    }

    /**
     * Depth-first search, in child order, for the first TextView whose text equals the string
     * exactly; returns null if none matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}

/*
 * Asks the component's DeepLinkResolver to turn URIs into intents, then reads back the extra each
 * kind carries. createPathIntent yields an articleUrl path for web links, and createNewsIntent
 * yields an articleId for app-scheme links. A null intent from either means the link was refused,
 * which the helpers pass on as null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.news.detail.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which links open an article, through the resolver the app's component builds. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val resolver = AppComponent.instance.deepLinkHandler.get() as DeepLinkResolver

    private fun path(link: String) = resolver.createPathIntent(context, Uri.parse(link))?.getStringExtra("articleUrl")

    private fun id(link: String) = resolver.createNewsIntent(context, Uri.parse(link))?.getStringExtra("articleId")

    @Test
    fun siteLinksOpenOnlyTheWholeArticlePathsOfTheBrandSite() {
        val intent = resolver.createPathIntent(context, Uri.parse("https://www.hbr.example/management/the-one-to-one-meeting"))!!
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("/management/the-one-to-one-meeting", intent.getStringExtra("articleUrl"))
        // http is accepted as well as https, and the query string is dropped from the path.
        assertEquals("/videos/negotiation-in-five-minutes", path("http://www.hbr.example/videos/negotiation-in-five-minutes?x=1"))
        assertNull(path("https://other.example/management/the-one-to-one-meeting"))
        // A single segment, an extra trailing segment, and a category with no article after its
        // slash are all refused.
        assertNull(path("https://www.hbr.example/about"))
        assertNull(path("https://www.hbr.example/management/the-one-to-one-meeting/comments"))
        assertNull(path("https://www.hbr.example/management/"))
    }

    @Test
    fun appLinksOpenArticlesAndNewsByTheirFirstSegment() {
        assertEquals("a1", id("hbr://article/a1"))
        // Only the first path segment becomes the id, and later ones are ignored. A link with no
        // segment, or with a host other than article or news, gives null.
        assertEquals("n2", id("hbr://news/n2/ignored"))
        assertNull(id("hbr://news"))
        assertNull(id("hbr://kiosk/i101"))
    }
}

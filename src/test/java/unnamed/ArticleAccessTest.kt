/*
 * Drives ContentAccessManager and HtmlTemplateProvider against the stub server, which is started
 * once for the class, to check when a paid article gets an access token and how its body differs
 * with and without one. One SubscriptionRepository feeds both FlowUseCase instances and the
 * entitlements that token() reads. Changing the subscription partway through a test therefore
 * changes what the next manager sees. The shared RefreshSubscriptionUseCase's refreshRequests flow
 * records whether any manager asked for a subscription refresh.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall's branches: which token a paid article is asked for with, and what the content API then gives. */
@RunWith(RobolectricTestRunner::class)
class ArticleAccessTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val subscription = SubscriptionRepository()
    /**
     * Kept as a field so that refreshAsked observes the same instance every manager is built with.
     */
    private val refresh = RefreshSubscriptionUseCase(0, 0)

    /**
     * Built inside runBlocking so the manager receives this coroutine scope. Each token() builds a
     * new manager, so it reads the subscription state as it is at that call.
     */
    private fun manager(paywall: Boolean) = runBlocking {
        ContentAccessManager(
            "a2", null, this, AppComponent.instance.newsRepository.get() as NewsRepository,
            HtmlTemplateProvider(context, AppComponent.instance.contentRepository.get() as ContentRepository), NetworkInfo(context),
            object : BrandSetup {
                override val utmSource = "hbr"
                // The paywall flag toggles enablePremiumFeatures, which token(paywall = false)
                // switches off even for a subscriber.
                override val enablePremiumFeatures = paywall
            },
            FlowUseCase(subscription), FlowUseCase(subscription), refresh,
        )
    }

    private fun token(paywall: Boolean = true) = runBlocking { manager(paywall).resolveAccessToken("a2", subscription.entitlements.value) }

    /**
     * Waits at most 100 ms for the first refresh request. A timeout returns null, so the result is
     * false when nothing was emitted.
     */
    private fun refreshAsked() = runBlocking { withTimeoutOrNull(100) { refresh.refreshRequests.first() } != null }

    @Test
    fun tokenOnlyForASubscriberWithTheBrandsPaywallOn() {
        assertNull(token())
        // With no subscription set, there is no token and no refresh request yet.
        assertFalse(refreshAsked())
        subscription.setSubscription(Entitlements(true), "sub-1")
        assertEquals("sub-1", token())
        assertNull(token(paywall = false))
        subscription.setSubscription(Entitlements(true), null)
        assertNull(token())
        // The earlier false shows there was no refresh before the subscription was set. By this
        // point, one of the later token calls has asked for one.
        assertTrue(refreshAsked())
    }

    @Test
    fun paidBodyIsWholeOnlyWithTheToken() = runBlocking {
        StubServer.online(context)
        val templates = HtmlTemplateProvider(context, AppComponent.instance.contentRepository.get() as ContentRepository)
        // Without a token, the paid article comes back as a teaser: it is still flagged isPremium
        // but lacks the subscribers' passage.
        val teaser = templates.buildContent(NetworkInfo(context), "a2", null, null)!!.news
        assertTrue(teaser.newsData.article.isPremium)
        assertFalse(teaser.html.contains("Subscribers read"))
        assertTrue(templates.buildContent(NetworkInfo(context), "a2", null, "sub-1")!!.news.html.contains("Subscribers read"))
        // An unknown article id yields null rather than a page.
        assertNull(templates.buildContent(NetworkInfo(context), "no-such-article", null, null))
    }
}

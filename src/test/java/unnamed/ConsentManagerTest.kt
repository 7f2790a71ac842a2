/*
 * Checks that ConsentManager builds a client only when given a Tuple4 of credentials, and that it
 * forwards consent updates to that client. With null credentials there is no client, and the
 * update reaches nothing. Every manager shares the same consent preferences file.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE)

    /**
     * Only the credentials vary between tests. The preferences and the final false argument are
     * the same for every manager.
     */
    private fun manager(credentials: Tuple4<*, *, *, *>?) = ConsentManager(context, preferences, credentials, false)

    @Test
    fun forwardsConsentToTheClientBuiltFromTheCredentials() {
        val manager = manager(Tuple4("app", "key", "secret", "datamart"))
        val consent = Consent(true)
        manager.updateConsent(consent)
        val client = manager.client!!
        // assertSame: the client holds the very Consent instance that was passed in, not a copy.
        assertSame(consent, client.consent)
        // The configuration takes secret key, key id and app id in that order.
        assertEquals("app", client.config.appId)
        assertEquals("secret", client.config.secretKey)
        assertEquals("datamart", client.config.datamartId)
    }

    @Test
    fun withoutCredentialsThereIsNoClientAndConsentIsDropped() {
        val manager = manager(null)
        manager.updateConsent(Consent(false))
        assertNull(manager.client)
    }

    /**
     * A non-String fourth element fails with ClassCastException while the manager is being
     * constructed, before any consent is sent.
     */
    @Test(expected = ClassCastException::class)
    fun aCredentialThatIsNotAStringThrows() {
        manager(Tuple4("app", "key", "secret", 42))
    }
}

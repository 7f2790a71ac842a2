/*
 * Exercises the generated dependency graph in AppComponent: every binding index builds, scoped
 * bindings are shared, and the factory methods return values. It also checks that the
 * Mediarithmics config needs both remote keys, and how the session id is formed and validated.
 * Finally, WorkManager with the app's worker factory must be able to build a bookmark worker that
 * needs injected dependencies. The component is read from the application on each use, so all
 * tests share the one the app created.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.account.pmc.worker.ResetLocalBookmarks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
    private val component get() = app.component

    @Test
    fun everyBindingBuildsAndScopedOnesAreBuiltOnce() {
        // SwitchingProvider picks a binding by integer id. Ids 0 through 102 must all give a
        // value, while 103, one past the end, throws AssertionError.
        for (id in 0..102) assertNotNull("binding $id", SwitchingProvider(component, id).get())
        assertSame(component.contentRepository.get(), component.contentRepository.get())
        // Binding 19 builds a new, unequal instance on each get, unlike contentRepository, which
        // returns the same one.
        assertNotEquals(SwitchingProvider(component, 19).get(), SwitchingProvider(component, 19).get())
        assertThrows(AssertionError::class.java) { SwitchingProvider(component, 103).get() }
        listOf(
            AppComponent.createSessionClient(component), AppComponent.createDatabase(component),
            AppComponent.createSyncManager(component), AppComponent.createPushConfig(component),
            AppComponent.createAnalyticsConfig(component), AppComponent.createBookmarkRepository(component),
            component.createHttpClient(), component.createTrackingSession(),
        ).forEach { assertNotNull(it) }
    }

    @Test
    fun mediarithmicsIsConfiguredOnlyWithBothKeys() {
        val remoteConfig = component.remoteConfig.get() as RemoteConfig
        remoteConfig.setValues(mapOf("mediarithmics_key_id" to "key", "mediarithmics_secret_key" to ""))
        // A blank secret counts as missing, so the config stays null.
        assertNull(component.createMediarithmicsConfig().config)
        // Only the secret is passed here, yet the config below has both keys, so the key id set
        // before is kept.
        remoteConfig.setValues(mapOf("mediarithmics_secret_key" to "secret"))
        val config = component.createMediarithmicsConfig().config!!
        assertEquals(listOf("key", "secret"), listOf(config.keyId, config.secretKey))
    }

    @Test
    fun sessionIdIsBuiltOnceFromTheBrandIdAndChecked() {
        // The id is held in SessionIdHolder once built, so it is cleared to force a fresh build.
        SessionIdHolder.sessionId = null
        val id = component.getSessionId()
        // The expected shape is the prefix hbr_, 36 hex-and-dash characters, an underscore and one
        // or more digits; a second call returns the same id.
        assertTrue(id, Regex("^hbr_[0-9a-f-]{36}_\\d+$").matches(id))
        assertEquals(id, component.getSessionId())
        SessionIdHolder.sessionId = null
        val badBrand = object : BrandSetup, PremiumFeatureChecker {
            override val utmSource = "x"
            override val brandId = "Not-A-Brand"
        }
        // A second component is built from the same modules, so its brand can be swapped without
        // touching the app's own component.
        val other = AppComponent(
            component.applicationContextModule, component.configurationModule, component.storageModule,
            component.localeModule, component.consentProvider, component.serviceModule, component.dependencyA,
            component.networkFactory, component.dependencyHolder,
        )
        // contactFormSetup is private, so it is set by reflection to a provider returning a brand
        // with the id Not-A-Brand. getSessionId rejects that id with IllegalArgumentException.
        val field = AppComponent::class.java.getDeclaredField("contactFormSetup").apply { isAccessible = true }
        field.set(other, CachingProvider(javax.inject.Provider<Any> { badBrand }))
        assertThrows(IllegalArgumentException::class.java) { other.getSessionId() }
    }

    @Test
    fun workManagerCreatesBookmarkWorkersThroughTheComponent() {
        val configuration = Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setExecutor(SynchronousExecutor())
            .build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration)
        val request = OneTimeWorkRequestBuilder<ResetLocalBookmarks>().build()
        val workManager = WorkManager.getInstance(app)
        // Waiting on result lets the enqueue complete; with the synchronous executor, the work has
        // already run when its state is read.
        workManager.enqueue(request).result.get()
        // The default factory could not build it: the worker needs its synchronizer.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}

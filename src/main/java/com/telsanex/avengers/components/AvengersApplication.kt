/*
 * Sets up the process. onCreate builds the AppComponent, and every later lookup through component
 * reads it, so nothing may use component before onCreate has run. onCreate then starts the account
 * SDK, points its default connectors' analytics at the component, queues a bookmark sync for a
 * kept session, starts push, and purges old cached news in the background. WorkManager reads its
 * configuration from workManagerConfiguration, while workerFactory defers building its factory
 * until it is resolved.
 */
package com.telsanex.avengers.components

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.milibris.prisma.hbr.R
import com.telsanex.bliss.account.pmc.worker.SyncBookmarkScheduler
import unnamed.ApiContentConfig
import unnamed.AppIds
import unnamed.AppProviders
import unnamed.ConnectorSpecs
import unnamed.DefaultConnector
import unnamed.PmcSdk
import unnamed.PmcConfig
import unnamed.SdkScope
import unnamed.ApiSettings
import unnamed.AppComponent
import unnamed.AppWorkerFactory
import unnamed.CachingProvider
import unnamed.ConfigModule
import unnamed.ContactNavigationConfig
import unnamed.CachingContentRepository
import unnamed.ContextModule
import unnamed.DependencyModule
import unnamed.LazyHandle
import unnamed.LocaleModule
import unnamed.NetworkModule
import unnamed.NewsDatabaseSchema
import unnamed.ScreenConfig
import unnamed.ServiceModule
import unnamed.BatchPushManager
import unnamed.SharedObjects
import unnamed.StorageModule
import unnamed.ViewModelInitializer

/** The app: builds its component at start, and hands WorkManager the component's worker factory. */
class AvengersApplication : Application(), Configuration.Provider {
    /**
     * lateinit: it is assigned in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent

    /** WorkManager creates the app's workers through this factory. */
    val workerFactory: LazyHandle<WorkerFactory> =
        CachingProvider(Provider<WorkerFactory> { AppWorkerFactory(AppComponent.createWorkerFactory(component)) })

    override fun onCreate() {
        super.onCreate()
        // The same DependencyModule instance fills two of the component's slots, so both share one
        // set of dependencies.
        val dependencies = DependencyModule(this)
        component = AppComponent(
            ContextModule(this),
            ConfigModule(ApiSettings("production"), ContactNavigationConfig(), ScreenConfig(), SharedObjects()),
            StorageModule(this),
            LocaleModule(),
            NewsDatabaseSchema.CONSENT_PROVIDER,
            ServiceModule(ApiContentConfig().url),
            dependencies,
            NetworkModule(this),
            dependencies,
        )
        // The account SDK, with the brand's own account as its login.
        AppProviders.initSdk(SdkScope, PmcConfig(this, AppIds(getString(R.string.pmc_app_id), listOf(ConnectorSpecs.DEFAULT))))
        // The analytics source is a lambda, so the analytics manager is looked up in the component
        // at each call rather than once at start.
        PmcSdk.instance.config.connectors.filterIsInstance<DefaultConnector>()
            .forEach { it.dependencies.analyticsSource = { component.analyticsManager.get() } }
        // A session kept from an earlier start syncs its bookmarks.
        val account = PmcSdk.instance.config.connectors.filterIsInstance<DefaultConnector>().first()
        // The login state is read once, from the store's current value at start; first() above
        // throws if no DefaultConnector is registered.
        if (account.connectorContext.connectorApi.store.userInfo.value.isLoggedIn) SyncBookmarkScheduler.enqueue(this)
        // Push (Batch): configured at start, its opt-in state then followed while the app is in the foreground.
        (component.pushManager.get() as BatchPushManager).initialize(this)
        // The news cache drops its old news once at start, off the main thread; favourites stay.
        CoroutineScope(Dispatchers.IO).launch { (component.contentRepository.get() as CachingContentRepository).purgeOldNews() }
    }

    /**
     * WorkManager reads this through Configuration.Provider; each read invokes a new
     * ViewModelInitializer and casts its result to Configuration.
     */
    override val workManagerConfiguration: Configuration
        get() = ViewModelInitializer(2, this).invoke() as Configuration
}

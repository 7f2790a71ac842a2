/*
 * Static provider functions the dependency component calls to build app-wide objects; each call
 * builds a new instance, except provideApplicationState, which hands back the application its
 * input holds.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.squareup.moshi.Moshi

/** The component's module bindings that are not in AppProviders. */
object ApplicationModule {
    @JvmStatic
    fun provideApplicationState(input: DependencyModule): Application = input.application

    @JvmStatic
    fun provideDispatchers(): DispatcherProvider = DispatcherProvider()

    /**
     * The session takes its locale from the locale module at the moment it is built.
     */
    @JvmStatic
    fun provideUserSession(sessionSource: SessionSource, sessionSettings: LocaleModule): UserSession =
        UserSession(sessionSource, sessionSettings.locale)

    /**
     * The consent manager reads the app's default preferences, with null and false as its last two
     * arguments.
     */
    @JvmStatic
    fun provideConsentManager(context: Context): ConsentManager =
        ConsentManager(context, AppProviders.getDefaultPreferences(context), null, false)

    @JvmStatic
    fun provideEventBus(): AppEventBus = AppEventBus()

    /**
     * The tracker gets the context and null as its second argument.
     */
    @JvmStatic
    fun provideAnalyticsTracker(context: Context, appSettings: AppSettingsUtil): AnalyticsTracker =
        AnalyticsTracker(context, null)

    /**
     * The content service takes its base URL from the service module and is handed the component's
     * Moshi instance.
     */
    @JvmStatic
    fun provideContentService(contentSource: ServiceModule, jsonMapper: Moshi): ContentService =
        ContentService(contentSource.contentUrl, jsonMapper)

    @JvmStatic
    fun provideNetworkCache(context: Context): NetworkCache = NetworkCache(context)
}

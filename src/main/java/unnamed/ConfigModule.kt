package unnamed

/** The app's fixed configuration, given to the component when it is built. */
class ConfigModule(
    val apiSettings: ApiSettings,
    val contactNavigationConfig: ContactNavigationConfig,
    val screenConfig: ScreenConfig,
    val sharedObjects: SharedObjects,
)

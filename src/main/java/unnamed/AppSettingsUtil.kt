package unnamed

/** The app's own settings. */
class AppSettingsUtil : SessionStore

package unnamed

/** The article screen's settings. */
class NewsSettings(val settingsSource: SettingsSource)

package unnamed

/** The reader's settings of the article screen: its text size (sp) and whether every article shows the paywall banner. */
data class NewsPreferences(val textSize: Float, val paywallBanner: Boolean)

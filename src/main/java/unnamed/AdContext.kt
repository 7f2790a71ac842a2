package unnamed

/** The ad placement a banner serves: its alias in the ad server's setup. */
class AdContext(val alias: String)

package unnamed

/** The user as Mediarithmics knows them. */
class MediaRithmicsUserInfo(val userId: String?)

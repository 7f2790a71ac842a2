package unnamed

/** Sends the user's favourites to the API when the device is online. */
class BookmarkSync(
    private val apiService: ApiService,
    private val favoritesRepository: FavoritesRepository,
    private val networkStatusMonitor: NetworkStatusMonitor,
)

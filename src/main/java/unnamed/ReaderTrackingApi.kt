package unnamed

/** Sends the reading events to the tracking endpoint. */
class ReaderTrackingApi(private val apiService: ApiService)

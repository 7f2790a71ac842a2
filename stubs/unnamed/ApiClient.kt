package unnamed

import android.content.Context

// Stand-in for the account SDK's API client (the SDK can't be had here): it holds the client's
// store and its services, built from the config.
class ApiClient(val context: Context, val store: Any, val config: ApiClientConfig) {
    val services: Any = ApiServices(lazy { GraphClient(config.apiUrl, config.awsAppId) })
}

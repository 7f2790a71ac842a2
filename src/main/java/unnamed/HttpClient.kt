package unnamed

typealias HttpClient = okhttp3.OkHttpClient

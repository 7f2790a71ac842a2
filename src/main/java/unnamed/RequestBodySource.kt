package unnamed

typealias RequestBodySource = okhttp3.RequestBody

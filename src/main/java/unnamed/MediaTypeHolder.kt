package unnamed

typealias MediaTypeHolder = okhttp3.MediaType

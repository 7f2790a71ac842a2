package unnamed

/** What an image is loaded from: a URL string, a file, a resource id. */
typealias ImageSource = Any

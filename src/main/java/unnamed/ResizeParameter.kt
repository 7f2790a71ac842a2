package unnamed

/** A resize parameter of the image urls, appended to the url's parameters as written. */
typealias ResizeParameter = String

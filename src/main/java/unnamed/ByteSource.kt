package unnamed

typealias ByteSource = java.io.InputStream

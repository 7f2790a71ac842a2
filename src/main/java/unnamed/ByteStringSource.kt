package unnamed

// Okio's immutable bytes.
typealias ByteStringSource = okio.ByteString

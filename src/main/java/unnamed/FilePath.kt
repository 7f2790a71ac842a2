package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

// Okio's path.
typealias FilePath = okio.Path

/** The path's text as UTF-8 bytes (Okio keeps this internal). */
val FilePath.bytes: ByteString
  get() = toString().encodeUtf8()

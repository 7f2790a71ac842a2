package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

/** The path's text as UTF-8 bytes (Okio keeps this internal). */
val Path.bytes: ByteString
  get() = toString().encodeUtf8()

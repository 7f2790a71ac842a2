/*
 * Okio ByteStrings of the slash and backslash, for matching separators in path bytes.
 */
package unnamed

import okio.ByteString.Companion.encodeUtf8

/** The two path separators, as bytes. */
object PathSeparators {
  val SLASH = "/".encodeUtf8()
  val BACKSLASH = "\\".encodeUtf8()
}

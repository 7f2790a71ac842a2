/*
 * Okio root path "/", parsed once when the object loads.
 */
package unnamed

import okio.Path.Companion.toPath

/** Paths of the class-path resource file system. */
object ResourcePaths {
  val ROOT = "/".toPath()
}

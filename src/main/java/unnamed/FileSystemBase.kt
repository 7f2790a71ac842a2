/*
 * Subclasses supply atomicMove and metadataOrNull; metadataOrNull gives null when nothing exists
 * at the path.
 */
package unnamed

import okio.FileMetadata
import okio.Path

/** The file system operations that Okio's NIO file system adds to the plain JVM one. */
abstract class FileSystemBase {
    abstract fun atomicMove(source: Path, target: Path)

    abstract fun metadataOrNull(path: Path): FileMetadata?
}

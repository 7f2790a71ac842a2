/*
 * Implements Okio file-system operations on java.nio.file, turning NIO exceptions and attributes
 * into Okio's types. atomicMove replaces the target in a single move. metadataOrNull reads basic
 * attributes without following links and turns zero timestamps into null.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import okio.FileMetadata
import okio.Path
import okio.Path.Companion.toPath

class NioFileSystem : FileSystemBase() {
  override fun atomicMove(
    source: Path,
    target: Path,
  ) {
    try {
      // A missing source becomes FileNotFoundException and UnsupportedOperationException becomes
      // IOException; other exceptions propagate unchanged.
      Files.move(
        source.toNioPath(),
        target.toNioPath(),
        StandardCopyOption.ATOMIC_MOVE,
        StandardCopyOption.REPLACE_EXISTING,
      )
    } catch (e: NoSuchFileException) {
      throw FileNotFoundException(e.message)
    } catch (e: UnsupportedOperationException) {
      throw IOException("atomic move not supported")
    }
  }

  override fun metadataOrNull(
    path: Path,
  ): FileMetadata? {
    val nioPath = path.toNioPath()

    val nioAttributes = try {
      // NOFOLLOW_LINKS makes a symlink report its own attributes; any FileSystemException, for
      // example a missing path, yields null.
      Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
    } catch (e: FileSystemException) {
      return null
    }

    val symlinkTarget = if (nioAttributes.isSymbolicLink) {
      // The link target is kept as read and is not resolved, so it may be relative.
      Files.readSymbolicLink(nioPath).toString().toPath(false)
    } else {
      null
    }

    return FileMetadata(
      isRegularFile = nioAttributes.isRegularFile,
      isDirectory = nioAttributes.isDirectory,
      symlinkTarget = symlinkTarget,
      size = nioAttributes.size(),
      createdAtMillis = nioAttributes.creationTime()?.toMillisOrNull(),
      lastModifiedAtMillis = nioAttributes.lastModifiedTime()?.toMillisOrNull(),
      lastAccessedAtMillis = nioAttributes.lastAccessTime()?.toMillisOrNull(),
    )
  }

  override fun toString() = "NioSystemFileSystem"

  companion object {
    @JvmStatic
    fun FileTime.toMillisOrNull(): Long? {
      // A zero time is treated as unknown: 0 gives null, and any other value is kept.
      return toMillis().takeIf { it != 0L }
    }
  }
}

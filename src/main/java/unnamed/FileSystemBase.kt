package unnamed

/** The file system operations that Okio's NIO file system adds to the plain JVM one. */
abstract class FileSystemBase {
    abstract fun atomicMove(source: FilePath, target: FilePath)

    abstract fun metadataOrNull(path: FilePath): FileMetadata?
}

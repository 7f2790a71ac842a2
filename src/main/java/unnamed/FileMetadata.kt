package unnamed

typealias FileMetadata = okio.FileMetadata

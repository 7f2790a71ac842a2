package unnamed

typealias ActivityReaderBinding = ReaderBinding

package unnamed

typealias AccountHelperImpl = ReadingHistoryManager

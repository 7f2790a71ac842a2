package unnamed

typealias BlissDB = AppDatabase

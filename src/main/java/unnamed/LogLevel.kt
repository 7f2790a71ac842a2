package unnamed

/** How much the app logs. */
enum class LogLevel { NONE, INFO, FULL }

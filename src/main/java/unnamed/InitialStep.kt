package unnamed

/** The step an account flow opens at. */
enum class InitialStep { Profile }

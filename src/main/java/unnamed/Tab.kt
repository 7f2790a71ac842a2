package unnamed

/** The tabs of the user's issues screen. */
enum class Tab { Headlines, LatestIssues }

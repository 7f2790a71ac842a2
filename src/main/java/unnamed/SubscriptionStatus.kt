package unnamed

/** Where the subscription refresh stands. */
enum class SubscriptionStatus { INITIAL, REFRESHING, DONE }

package unnamed

/** The purchase flow's state: cancelled when the sign-up it waited for ended without an account. */
data class SubscribeState(val purchaseCancelled: Boolean)

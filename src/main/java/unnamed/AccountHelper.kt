package unnamed

/** The signed-in user's account, as the screens see it. */
interface AccountHelper {
    /** Where the subscription the user is starting came from, for the subscription screen. */
    var subscriptionOrigin: SubscriptionOrigin?

    fun isLoggedIn(): Boolean
}

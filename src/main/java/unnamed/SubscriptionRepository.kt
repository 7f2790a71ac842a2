/*
 * Keeps the current entitlements in a state flow and releases the content token only while they
 * grant access to the asked type.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's subscription as the store reports it, and the token that the content API takes for
 * paid articles. Nothing is bought here: unpaid until the subscription flow sets it.
 */
class SubscriptionRepository {
    private val state = MutableStateFlow(Entitlements.NONE)
    private var accessToken: String? = null

    val entitlements: StateFlow<Entitlements> = state

    /** Called when a purchase is confirmed (with the content token) or has ended (null). */
    fun setSubscription(entitlements: Entitlements, contentAccessToken: String?) {
        // The token is stored before the state changes, so a collector woken by the new value
        // already sees the matching token.
        accessToken = contentAccessToken
        state.value = entitlements
    }

    /**
     * Returns null when no token is held or the current entitlements lack access to type.
     */
    fun getContentAccessToken(type: ContentType): String? = accessToken?.takeIf { state.value.hasUserAccess(type) }
}

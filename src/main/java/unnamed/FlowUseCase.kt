/*
 * invoke returns the repository's entitlements flow as is, with no caching or mapping.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** Reads the subscription: its entitlements as they change, or through [repository] its token. */
class FlowUseCase(val repository: SubscriptionRepository) {
    operator fun invoke(): Flow<Entitlements> = repository.entitlements
}

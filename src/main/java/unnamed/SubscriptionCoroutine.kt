/*
 * Sends a loading state, then one success or error state from fetchResult, then closes the
 * channel. A failure becomes ErrorState with code -1 and the message.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

class SubscriptionCoroutine(val request: LoadRequest) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        scope.send(InitialLoadingState)
        fetchResult(request).fold(
            onSuccess = { scope.send(SuccessState(it)) },
            onFailure = { scope.send(ErrorState(-1, it.message)) }
        )
        scope.close()
    }
}

/*
 * Adapts an Apollo 4 call to the Deferred-returning style; the request finishes before the
 * function returns, so the Deferred it gives is already complete.
 */
package unnamed

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * The coroutine `ApolloCall.toDeferred()` of older Apollo versions, on the Apollo 4 call: it runs the
 * request and gives its response, or fails with the fetch error (network, HTTP status, unreadable
 * body), which Apollo 4 reports inside the response instead of throwing.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.toDeferred(): Deferred<ApolloResponse<D>> {
    val response = execute()
    // Throwing here turns an error carried inside the response into a failure of this suspend
    // call, before any Deferred exists.
    response.exception?.let { throw it }
    // Completed at once, so awaiting it never suspends.
    return CompletableDeferred(response)
}

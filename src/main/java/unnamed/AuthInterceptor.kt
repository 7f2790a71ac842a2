/*
 * Adds a bearer Authorization header to each request whenever the token store holds a token.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the API token, when there is one, as a bearer token. */
class AuthInterceptor(
    private val apiConfigProvider: ApiConfigProvider,
    private val tokenStore: NetworkModule,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null token sends the original request on unchanged, with no header.
        val token = tokenStore.token ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}

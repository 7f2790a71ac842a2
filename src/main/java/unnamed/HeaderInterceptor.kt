/*
 * An OkHttp interceptor that copies the factory's headers onto each request before passing it on.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the source headers to every request. */
class HeaderInterceptor(
    private val apiConfigProvider: ApiConfigProvider,
    private val headerFactory: HeaderFactory,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The environment is read on every request, and header() replaces any header that has the
        // same name.
        headerFactory.headers(apiConfigProvider.environment).forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}

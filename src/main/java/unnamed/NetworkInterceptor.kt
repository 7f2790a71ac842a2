/*
 * An OkHttp interceptor that checks connectivity through a new NetworkInfo before each request and
 * fails the call at once when the device is offline.
 */
package unnamed

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Fails a request at once, without waiting for a time-out, when the device has no network. */
class NetworkInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request never reaches the chain, and the IOException surfaces to the caller as a
        // failed call.
        if (!NetworkInfo(context).isConnected) throw IOException("No network connection")
        return chain.proceed(chain.request())
    }
}

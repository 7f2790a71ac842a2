/*
 * Builds the content API client: it reads the config once for its URL, puts the given OkHttp
 * client under an Apollo client and wraps that in ApiContentClient.
 */
package unnamed

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import okhttp3.OkHttpClient

/** Builds the content API clients. */
object Api {
    fun client(
        context: Context,
        okHttpClient: OkHttpClient,
        apiContentConfig: () -> ApiContentConfig,
    ): ApiContentClient = ApiContentClient(
        ApolloClient.Builder()
            .serverUrl(apiContentConfig().url)
            .okHttpClient(okHttpClient)
            .build()
    )
}

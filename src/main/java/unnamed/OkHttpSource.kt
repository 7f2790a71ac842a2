package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/** Content loaded over HTTP with the app's [client]. */
class OkHttpSource(val context: Context, val client: OkHttpClient)

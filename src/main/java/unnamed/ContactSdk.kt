package unnamed

import java.util.HashMap
import okhttp3.OkHttpClient

/** The contact SDK's settings, set once at start. */
object ContactSdk {
    lateinit var appId: AppId
    var okHttpClient: OkHttpClient? = null
    var optionalSetting: String? = null
    var endpoint: String? = null
    var optionalParameter: String? = null
    var extraParameters: HashMap<String, String>? = null
    lateinit var repository: ContactRepository
}

package unnamed

import android.content.Context

// Stand-in for the account SDK's store: the signed-in user's tokens, in a private preferences file.
class ClientStore(context: Context) {
    private val preferences = context.getSharedPreferences("account_client", Context.MODE_PRIVATE)

    var accessToken: String?
        get() = preferences.getString("accessToken", null)
        set(value) = preferences.edit().putString("accessToken", value).apply()
}

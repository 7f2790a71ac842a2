package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

// Stand-in for the account SDK's store: the signed-in user's token and account, in a private
// preferences file; [userInfo] follows them.
class ClientStore(context: Context) {
    private val preferences = context.getSharedPreferences("account_client", Context.MODE_PRIVATE)
    var accessToken: String?
        get() = preferences.getString("accessToken", null)
        set(value) = preferences.edit().putString("accessToken", value).apply()
    var email: String?
        get() = preferences.getString("email", null)
        set(value) = preferences.edit().putString("email", value).apply()
    val userInfo = MutableStateFlow(UserInfoState(accessToken != null))
}
